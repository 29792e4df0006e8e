/*
 * Lists every RestrictionPreset constant as a card, in enum order, and highlights one selected
 * row. setSelectedPosition remembers the old selection and asks RecyclerView to rebind both the
 * old and new rows, so each bind can compare its position with selectedPosition. Selection is set
 * only by the caller, and taps reach the constructor's callback only on the custom preset's card.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameCardBinding;

import battery.restriction.RestrictionPreset;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ModeViewHolder> {

    private final RestrictionPreset[] modes;
    /**
     * Both start at NO_POSITION (-1), so no row is selected until setSelectedPosition runs.
     */
    private int previousSelected = RecyclerView.NO_POSITION;
    private int selectedPosition = RecyclerView.NO_POSITION;
    private final Function0 customModeClicked;

    public ModeAdapter(Function0 customModeClicked) {
        Intrinsics.checkNotNullParameter(customModeClicked, "customModeClicked");
        this.customModeClicked = customModeClicked;
        // Fetched once, so the row count and order stay fixed for this adapter's life.
        this.modes = RestrictionPreset.values();
    }

    public final void setSelectedPosition(int pos) {
        try {
            this.previousSelected = this.selectedPosition;
            // Skips the old row when there was none. Selecting 2 and then 4 rebinds row 2 on the
            // first call, then rows 2 and 4 on the second.
            if (this.previousSelected >= 0) {
                this.notifyItemChanged(this.previousSelected);
            }

            this.selectedPosition = pos;
            // pos is not range-checked; anything thrown here is recorded to Crashlytics rather
            // than passed to the caller.
            this.notifyItemChanged(pos);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @NonNull
    @Override
    public ModeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FrameCardBinding binding = FrameCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new ModeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ModeViewHolder holder, int position) {
        // The selected flag comes from a comparison with selectedPosition at bind time, which is
        // why the old and new rows must be rebound on every change.
        holder.bind(modes[position], position == selectedPosition, this.customModeClicked);
    }

    @Override
    public int getItemCount() {
        return this.modes.length;
    }

    public static final class ModeViewHolder extends RecyclerView.ViewHolder {

        private final FrameCardBinding binding;

        public ModeViewHolder(@NonNull FrameCardBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Fills title, icon and subtitle from the preset and marks the selected row. Only the
         * custom preset shows its background and gets a click handler that calls customModeClicked.
         */
        public final void bind(RestrictionPreset mode, boolean selected, Function0 customModeClicked) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            Intrinsics.checkNotNullParameter(customModeClicked, "customModeClicked");
            TextView titleView = this.binding.titleView;
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            titleView.setText(mode.describe(context));
            ImageView imageView = this.binding.imageView;
            int iconRes = mode.getIconRes();
            imageView.setImageResource(iconRes);
            this.binding.subtitleView.setText(this.itemView.getContext().getString(mode.getLabelRes()));
            // Marks the view selected so state-based drawables on the card can react.
            this.itemView.setSelected(selected);
            if (mode == RestrictionPreset.custom) {
                this.binding.backgroundView.setVisibility(View.VISIBLE);
                this.itemView.setOnClickListener(view -> ModeViewHolder.onCustomClick(customModeClicked, view));
            } else {
                // A reused holder that showed the custom page must not keep its background and click.
                this.binding.backgroundView.setVisibility(View.GONE);
                this.itemView.setOnClickListener(null);
            }

        }

        /**
         * Target of the custom card's click listener; it ignores the clicked view and only runs
         * the callback.
         */
        private static final void onCustomClick(Function0 customModeClicked, View view) {
            Intrinsics.checkNotNullParameter(customModeClicked, "$customModeClicked");
            customModeClicked.invoke();
        }
    }
}
