/*
 * Shows a loaded AppLovin MAX interstitial and reports its progress as a cold Flow of
 * AdDismissReason. Each collection installs a fresh ShowAdListener bound to that collection's
 * channel, then calls showAd.
 */
package ads.interstitial

import ads.InterstitialShower
import adevents.AdDismissReason
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class MaxInterstitialShower(
    applovinAd: MaxInterstitialAd
) : InterstitialShower {
    private val ad = applovinAd

    override fun showInterstitial(): Flow<AdDismissReason> = channelFlow {
        ad.setListener(ShowAdListener(this))
        ad.showAd()

        // Keeps the flow open after showAd returns; the flow never completes on its own, so the
        // collector must cancel it, for example after DISMISSED.
        awaitClose { }
    }

    class ShowAdListener(
        private val scope: ProducerScope<AdDismissReason>
    ) : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {

        }

        override fun onAdDisplayed(ad: MaxAd) {
            // trySend does not suspend, so SDK callbacks never block; a value sent after the
            // collector has cancelled is dropped.
            scope.trySend(AdDismissReason.SHOWED)
        }

        override fun onAdHidden(ad: MaxAd) {
            scope.trySend(AdDismissReason.DISMISSED)
        }

        override fun onAdClicked(ad: MaxAd) {

        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {

        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            scope.trySend(AdDismissReason.FAILED_TO_SHOW)
        }

    }
}
