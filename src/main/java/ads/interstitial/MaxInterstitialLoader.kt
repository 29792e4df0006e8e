/*
 * Loads one AppLovin MAX interstitial and turns its callback result into a suspending return
 * value. loadAd builds the ad, attaches a MaxInterstitialListener that shares a MutableSharedFlow
 * with it, starts loading, then suspends until the listener emits the first AdData. The listener
 * emits only while the caller's scope is active.
 */
package ads.interstitial

import android.app.Activity
import ads.AdLoader
import ads.data.AdData
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.tb.mobiclean.ads.models.AdsConfigModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MaxInterstitialLoader(
    private val activity: Activity,
): AdLoader {

    override suspend fun loadAd(model: AdsConfigModel, coroutineScope: CoroutineScope): AdData {
        val flow = MutableSharedFlow<AdData>()
        // A blank config id is replaced by a fixed placeholder, so the SDK never receives an empty
        // ad unit id.
        val adUnitId = model.id.ifEmpty { "empty" }
        val ad = MaxInterstitialAd(adUnitId, activity)
        // The listener is attached before loadAd is called so that load callbacks reach it.
        ad.setListener(MaxInterstitialListener(coroutineScope, flow, ad))
        ad.loadAd()
        // first() returns after a single emission, so later callbacks for this ad are not returned
        // to this caller.
        return flow.first()
    }

    class MaxInterstitialListener(
        private val scope: CoroutineScope,
        private val flow: MutableSharedFlow<AdData>,
        private val ad: MaxInterstitialAd,
    ): MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            if(scope.isActive) {
                scope.launch {
                    // Emits the MaxInterstitialAd this loader created rather than the callback's
                    // MaxAd, so a MaxInterstitialShower can later be built from it.
                    flow.emit(AdData.AdLoaded(ad = this@MaxInterstitialListener.ad))
                }
            }
        }

        override fun onAdDisplayed(ad: MaxAd) {

        }

        override fun onAdHidden(ad: MaxAd) {

        }

        override fun onAdClicked(ad: MaxAd) {

        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            if(scope.isActive) {
                scope.launch {
                    flow.emit(AdData.AdFailure("Applovin ad failed to load"))
                }
            }
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            if(scope.isActive) {
                scope.launch {
                    flow.emit(AdData.AdFailure("Applovin ad display failed"))
                }
            }
        }

    }

}
