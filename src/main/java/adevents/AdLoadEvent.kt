package adevents

import ads.data.AdData

/** The state of a screen's interstitial load. */
sealed class AdLoadEvent {
    object Loading : AdLoadEvent()
    data class Loaded(val ad: AdData) : AdLoadEvent()
    object Failed : AdLoadEvent()
}
