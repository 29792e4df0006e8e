/*
 * Binds each BatteryItemWrapper in the given list to a check_item row with its label and a check
 * box tied to the wrapper's selected flag. The adapter keeps the caller's list object, not a copy,
 * so getItemCount and binding always read its current contents. Changes to that list still need a
 * notify call before rows redraw.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckItemBinding;

import battery.restriction.BatteryItemWrapper;

import java.util.List;

/**
 * The custom mode's restrictions as check boxes. Ticking a row sets the wrapper's selected flag,
 * which ModeActivity reads when it saves.
 */
public final class ModeItemAdapter extends RecyclerView.Adapter<ModeItemAdapter.CheckViewHolder> {

    private final List<BatteryItemWrapper> items;

    public ModeItemAdapter(List<BatteryItemWrapper> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CheckViewHolder(CheckItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CheckViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CheckViewHolder extends RecyclerView.ViewHolder {

        private final CheckItemBinding binding;

        public CheckViewHolder(@NonNull CheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Only the label and check box are set, so the row's value and detail views keep whatever
         * the layout gives them.
         */
        public final void bind(BatteryItemWrapper item) {
            // The old listener is dropped first, so setting the state of a reused row changes no item.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.labelView.setText(item.getItem().getLabelRes());
            binding.checkBox.setChecked(item.isSelected());
            // The lambda captures this row's wrapper, and the next bind of a reused holder
            // replaces it with the new item's listener.
            binding.checkBox.setOnCheckedChangeListener((button, checked) -> item.setSelected(checked));
        }
    }
}
