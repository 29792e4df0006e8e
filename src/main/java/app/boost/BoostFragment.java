/*
 * Shows the memory-boost status card. Each time the screen resumes, it reads device memory, works
 * out the usage figure to display and switches the button, image, title and subtitle between the
 * boosted and not-boosted looks, based on the CleaningPrefs flag. In the not-boosted look the
 * button calls requestAction, and onActionClicked starts BoostActivity. In the boosted look the
 * button only shows an already-done snackbar.
 */
package app.boost;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.base.BaseFragment;
import app.scan.AlreadyDoneSnackbar;
import app.state.CleaningPrefs;
import app.state.DeviceUtils;
import app.state.TitledItem;

import com.tb.mobiclean.f.features.boost.BoostActivity;
import app.ui.binding.ScrollDetailBinding;
import com.tb.mobiclean.R;

import kotlin.math.MathKt;

public final class BoostFragment extends BaseFragment<ScrollDetailBinding> implements TitledItem {
    public BoostFragment() {
        super(R.layout.fragment_booster, BoostInflater.instance);
    }

    private final double getTotalMemoryMb() {
        // Converts the kB reading to MB as a double, for example 4,000,000 kB gives 3906.25 MB;
        // every call invokes readTotalMemKb again.
        return (double) DeviceUtils.INSTANCE.readTotalMemKb() / 1024;
    }

    private final void openBoostActivity() {
        startActivity(new Intent(requireContext(), BoostActivity.class));
    }

    private final void updateBoostState(boolean isBoosted, String usageText, int progress
    ) {
        if (isBoosted) {
            getBinding().button.setText(getString(R.string.btn_boosted));
            getBinding().image.setImageResource(R.drawable.boost_done);
            // Setting a new listener replaces the previous one, so repeated refreshes never stack
            // click handlers.
            getBinding().button.setOnClickListener((v) -> onBoostedClick(BoostFragment.this, v));
            getBinding().title.setText(getString(R.string.status_boosted));
            getBinding().title.setTextColor(Color.parseColor("#2E6A9D"));
        } else {
            getBinding().button.setText(getString(R.string.btn_boost));
            getBinding().image.setImageResource(R.drawable.boost_required);
            getBinding().button.setOnClickListener((v) -> onBoostClick(BoostFragment.this, v));
            getBinding().title.setText(getString(R.string.status_not_boosted));
            getBinding().title.setTextColor(Color.parseColor("#F3543B"));
        }
        getBinding().subtitle.setText(usageText);
    }

    private static final void onBoostedClick(BoostFragment fragment, View view) {
        AlreadyDoneSnackbar.INSTANCE.show(view, fragment.requireContext(), R.string.already_boosted, R.drawable.ic_ram);
    }

    private static final void onBoostClick(BoostFragment fragment, View view) {
        fragment.requestAction();
    }

    @Override
    public void onActionClicked() {
        openBoostActivity();
    }

    @Override
    public int getIcon() {
        // Returns the RAM icon resource ID, the same one the already-boosted message shows.
        return R.drawable.ic_ram;
    }

    @Override
    public int getTitle() {
        return R.string.title_boost;
    }

    // Until boosted, the shown usage is the used memory plus 80% of the free memory.
    private final long computeTargetSize() {
        long usedRam = DeviceUtils.INSTANCE.getUsedMemoryMb();
        if (CleaningPrefs.INSTANCE.isBoostered()) return usedRam;
        double freeRam = getTotalMemoryMb() - usedRam;
        long targetRam = MathKt.roundToLong(usedRam + 0.8 * freeRam);
        // Example: a total of 4000 MB and 1500 MB used give 2500 free and a target of 1500 + 2000
        // = 3500. That is below 4000, so 3500 is shown; a result that is not below the total falls
        // back to the used value.
        return targetRam < getTotalMemoryMb() ? targetRam : usedRam;
    }

    private final void refreshUsage() {
        long usedRam = computeTargetSize();
        int ramRate = (int) (usedRam / getTotalMemoryMb() * 100);
        // The total is truncated to int, so 3906.25 MB total with 3500 used gives "3500 MB/ 3906
        // MB".
        String usageText = usedRam + " MB" + "/ " + (int) getTotalMemoryMb() + " MB";
        if (CleaningPrefs.INSTANCE.isBoostered())
            updateBoostState(true, usageText, ramRate);
        else updateBoostState(false, usageText, ramRate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume rereads memory and the boosted flag, so the card matches them
        // when the user comes back from another screen.
        refreshUsage();
    }
}
