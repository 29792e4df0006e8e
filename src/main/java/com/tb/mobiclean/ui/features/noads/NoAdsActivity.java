/*
 * Hosts a PaywallFragment inside the frame-and-image layout and closes itself when the image is
 * tapped. The constructor gives ViewBindingActivity the layout and NoAdsBindingFactory. onCreate
 * then places the fragment in fragment_container and binds the close click.
 */
package com.tb.mobiclean.ui.features.noads;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.FrameImageBinding;

import paywall.PaywallFragment;

import kotlin.jvm.internal.Intrinsics;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.tb.mobiclean.ui.features.ViewBindingActivity;

public final class NoAdsActivity extends ViewBindingActivity<FrameImageBinding> {
    /**
     * Finishing the activity also removes the paywall fragment it hosts.
     */
    private static final void onCloseClicked(NoAdsActivity noAdsActivity, View view) {
        Intrinsics.checkNotNullParameter(noAdsActivity, "this$0");
      noAdsActivity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace first removes any fragment already in fragment_container, so a recreated
        // activity holds one paywall in that container, not a stack of them.
        getSupportFragmentManager().beginTransaction().replace(IdRes.fragment_container, new PaywallFragment()).commit();
      getBinding().image.setOnClickListener(view -> onCloseClicked(this, view));
    }

    public NoAdsActivity() {
        super(LayoutRes.activity_no_ads, NoAdsBindingFactory.INSTANCE);
    }
}
