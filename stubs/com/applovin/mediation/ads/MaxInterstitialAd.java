// Stand-in for the AppLovin MAX SDK (not served here): an ad network that is never reached.
// loadAd reports loaded on the main thread; showAd reports displayed, then hidden.
// failNextLoad lets a test make the next load fail instead.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd implements MaxAd {
    public static boolean failNextLoad;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        final boolean fail = failNextLoad;
        failNextLoad = false;
        handler.post(() -> {
            if (listener == null) return;
            if (fail) {
                listener.onAdLoadFailed(adUnitId, () -> "no fill");
            } else {
                ready = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public void showAd() {
        handler.post(() -> {
            if (listener == null) return;
            if (!ready) {
                listener.onAdDisplayFailed(this, () -> "not ready");
                return;
            }
            ready = false;
            // Nothing is drawn: displayed and hidden fire back to back, unlike the real SDK, which
            // opens a full-screen ad and reports hidden once the user closes it.
            listener.onAdDisplayed(this);
            listener.onAdHidden(this);
        });
    }

    public void destroy() {
        listener = null;
    }
}
