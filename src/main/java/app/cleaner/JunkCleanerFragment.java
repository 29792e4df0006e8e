/*
 * Shows the junk cleaner card and redraws its status from CleaningPrefs each time the fragment
 * resumes. onResume picks the clean or junk view, and updateResult applies it: button text, icon,
 * one label and color across five texts, the size text, and the button's click action. While junk
 * is left, the button calls requestAction; once cleaned, it calls AlreadyDoneSnackbar instead.
 * onActionClicked, and a granted result for request 123, open JunkScannerActivity.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;

import com.tb.mobiclean.f.features.junkscanner.JunkScannerActivity;

import app.base.BaseFragment;

import app.state.CleaningPrefs;
import app.state.TitledItem;

import app.ui.binding.SummaryBinding;

import kotlin.jvm.internal.Intrinsics;

import app.resources.IconRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

import app.scan.AlreadyDoneSnackbar;

public final class JunkCleanerFragment extends BaseFragment<SummaryBinding> implements TitledItem {

    public JunkCleanerFragment() {
        super(LayoutRes.fragment_junk_cleaner, FragmentInflater.INSTANCE);
    }

    private final boolean canScan() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled here. Other codes go through super alone, and a denial
        // opens nothing.
        if (requestCode == 123) {
            // An interrupted request delivers empty arrays, hence the length check.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(requireContext(), JunkScannerActivity.class));
            }
        }
    }

    private final void startScanner() {
        // canScan always returns true, so each call opens JunkScannerActivity.
        if (canScan()) {
            startActivity(new Intent(requireContext(), JunkScannerActivity.class));
        }
    }

    private final void showCleanResult() {
        // A cleaned state always reports a fixed "0 MB" and does not read the stored size.
        updateResult(true, "0 MB");
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is rechecked on every resume, so a change made to CleaningPrefs while another
        // screen was in front shows up on return.
        if (CleaningPrefs.INSTANCE.isCleaned()) {
            showCleanResult();
        } else {
            showJunkResult();
        }
    }

    private final void showJunkResult() {
        // The stored size is joined with a unit, so a stored 250 reads "250 MB".
        updateResult(false, CleaningPrefs.INSTANCE.getGarbageSize() + " MB");
    }

    /**
     * The two branches differ only in button text, icon, label, color and click action. In both,
     * the same five texts get one label and color, and trailingText gets size. setOnClickListener
     * replaces the previous listener, so repeated resumes leave only one action on the button.
     */
    private final void updateResult(boolean isClean, String size) {
        if (isClean) {
            getBinding().actionButton.setText(getString(StringRes.button_cleaned));
            getBinding().iconView.setImageResource(IconRes.ic_junk_good);
            // Once cleaned, tapping passes the button, the context and the junk_already_cleaned
            // text and icon to AlreadyDoneSnackbar, and requestAction is not called.
            getBinding().actionButton.setOnClickListener(view -> onCleanedClick(JunkCleanerFragment.this, view));
            String label = getString(StringRes.good);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.good)");
            int color = Color.parseColor("#2E6A9D");
            getBinding().descriptionText.setTextColor(color);
            getBinding().descriptionText.setText(label);
            getBinding().primaryText.setText(label);
            getBinding().primaryText.setTextColor(color);
            getBinding().footerText.setText(label);
            getBinding().footerText.setTextColor(color);
            getBinding().quaternaryText.setText(label);
            getBinding().quaternaryText.setTextColor(color);
            getBinding().tertiaryText.setText(label);
            getBinding().tertiaryText.setTextColor(color);
        } else {
            getBinding().actionButton.setText(getString(StringRes.button_clean));
            getBinding().iconView.setImageResource(IconRes.ic_junk_hard);
            // While junk remains, tapping runs requestAction.
            getBinding().actionButton.setOnClickListener(view -> onCleanClick(JunkCleanerFragment.this, view));
            String label = getString(StringRes.hard);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.hard)");
            int color = Color.parseColor("#F3543B");
            getBinding().descriptionText.setTextColor(color);
            getBinding().descriptionText.setText(label);
            getBinding().primaryText.setText(label);
            getBinding().primaryText.setTextColor(color);
            getBinding().footerText.setText(label);
            getBinding().footerText.setTextColor(color);
            getBinding().quaternaryText.setText(label);
            getBinding().quaternaryText.setTextColor(color);
            getBinding().tertiaryText.setText(label);
            getBinding().tertiaryText.setTextColor(color);
        }
        getBinding().trailingText.setText(size);
    }

    /**
     * Static, so the listener passes the fragment in.
     */
    private static final void onCleanedClick(JunkCleanerFragment junkCleanerFragment, View view) {
        Intrinsics.checkNotNullParameter(junkCleanerFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Context requireContext = junkCleanerFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        AlreadyDoneSnackbar.INSTANCE.show(view, requireContext, StringRes.junk_already_cleaned, IconRes.ic_junk_cleaner);
    }

    /**
     * This is reached only while junk remains, since only the junk branch installs this listener.
     */
    private static final void onCleanClick(JunkCleanerFragment junkCleanerFragment, View view) {
        Intrinsics.checkNotNullParameter(junkCleanerFragment, "this$0");
        junkCleanerFragment.requestAction();
    }

    /**
     * getTitle and getIcon supply the TitledItem string and icon resources for this card.
     */
    @Override
    public int getTitle() {
        return StringRes.junk_cleaner_title;
    }

    @Override
    public void onActionClicked() {
        startScanner();
    }

    @Override
    public int getIcon() {
        return IconRes.ic_junk_cleaner;
    }
}
