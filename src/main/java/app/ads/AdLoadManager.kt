package app.ads

import android.app.Activity
import android.content.Context
import ads.data.AdData
import ads.interstitial.MaxInterstitialLoader
import app.model.AdRequestResult
import com.tb.mobiclean.App
import com.tb.mobiclean.ads.models.AdType
import kotlinx.coroutines.CoroutineScope

/** Loads the interstitial configured in Remote Config under placementKey. */
class AdLoadManager(private val context: Context, private val placementKey: String) {

    suspend fun loadAd(scope: CoroutineScope): AdData {
        val activity = context as? Activity ?: return AdData.AdFailure("Interstitials need an activity")
        val request = App.requireInstance().appContainer.remoteConfigManager.getAdRequest(placementKey)
        val model = (request as? AdRequestResult.Success)?.ads
            ?.filter { it.adProvider == AdType.APPLOVIN }
            ?.maxByOrNull { it.priority }
            ?: return AdData.AdFailure("No ad configured for $placementKey")
        return MaxInterstitialLoader(activity).loadAd(model, scope)
    }
}
