package app.ads

import android.app.Activity
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Holds a screen's banner: loads it into container and follows the screen's lifecycle. */
class AdManager(
    private val activity: Activity,
    scope: CoroutineScope,
    private val container: ViewGroup,
) {
    private var banner: MaxAdView? = null

    /** Loads the banner and adds it to the container; returns whether it loaded. */
    suspend fun loadBanner(adUnitId: String): Boolean {
        destroy()
        val view = MaxAdView(adUnitId, activity)
        banner = view
        return suspendCancellableCoroutine { continuation ->
            view.setListener(object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    if (view.parent == null) container.addView(view)
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    if (continuation.isActive) continuation.resume(false)
                }

                override fun onAdDisplayed(ad: MaxAd) {}
                override fun onAdHidden(ad: MaxAd) {}
                override fun onAdClicked(ad: MaxAd) {}
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
                override fun onAdExpanded(ad: MaxAd) {}
                override fun onAdCollapsed(ad: MaxAd) {}
            })
            view.loadAd()
        }
    }

    fun pause() {
        banner?.stopAutoRefresh()
    }

    fun resume() {
        banner?.startAutoRefresh()
    }

    fun destroy() {
        banner?.let {
            container.removeView(it)
            it.destroy()
        }
        banner = null
    }
}
