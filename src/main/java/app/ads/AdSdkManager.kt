package app.ads

import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinSdk

/** Starts the ad SDK (AppLovin MAX) that the banners and interstitials load through. */
class AdSdkManager(private val context: Context) {
    fun initialize() {
        AppLovinSdk.getInstance(context).initializeSdk { configuration ->
            Log.d(AdSdkManager::class.java.simpleName, "Ad SDK ready: $configuration")
        }
    }
}
