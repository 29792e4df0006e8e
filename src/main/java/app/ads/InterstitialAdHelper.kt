package app.ads

import android.app.Activity
import adevents.AdDismissReason
import ads.data.AdData
import ads.interstitial.MaxInterstitialShower
import kotlinx.coroutines.flow.Flow

/** Shows a loaded interstitial; an ad that failed to load fails to show. */
class InterstitialAdHelper(private val activity: Activity) {

    fun show(ad: AdData): Flow<AdDismissReason> = when (ad) {
        is AdData.AdLoaded -> MaxInterstitialShower(ad.ad).showInterstitial()
        is AdData.AdFailure -> FailingInterstitialAds().showInterstitial()
    }
}
