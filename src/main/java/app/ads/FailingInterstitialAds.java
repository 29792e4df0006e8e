/*
 * Implements InterstitialShower so that every call shows nothing and immediately reports a single
 * FAILED_TO_SHOW dismissal.
 */
package app.ads;

import ads.InterstitialShower;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import adevents.AdDismissReason;

public final class FailingInterstitialAds implements InterstitialShower {

    @Override
    public Flow<AdDismissReason> showInterstitial() {
        return FlowKt.flowOf(AdDismissReason.FAILED_TO_SHOW);
    }
}
