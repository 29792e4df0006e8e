package ads.data

import com.applovin.mediation.ads.MaxInterstitialAd

/** The result of an interstitial load. */
sealed class AdData {
    data class AdLoaded(val ad: MaxInterstitialAd) : AdData()
    data class AdFailure(val message: String) : AdData()
}
