package com.tb.mobiclean.ui.features.noads;

import android.os.Bundle;
import android.view.View;

import databinding.ActivityNoAdsBinding;

import paywall.PaywallFragment;

import ra.Intrinsics;

import res.IdRes;
import res.LayoutRes;

import com.tb.mobiclean.ui.features.ViewBindingActivity;

/**
 * Shows a PaywallFragment inside fragment_container. The binding's image view acts as the close
 * control and finishes the activity.
 */
public final class NoAdsActivity extends ViewBindingActivity {
    private static final void onCloseClicked(NoAdsActivity noAdsActivity, View view) {
        Intrinsics.f(noAdsActivity, "this$0");
      noAdsActivity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new PaywallFragment is placed into fragment_container each time onCreate runs.
        z().k().b(IdRes.fragment_container, new PaywallFragment()).g();
      ((ActivityNoAdsBinding) getBinding()).image.setOnClickListener(view -> onCloseClicked(this, view));
    }

    public NoAdsActivity() {
        super(LayoutRes.activity_no_ads, NoAdsBindingFactory.INSTANCE);
    }
}
