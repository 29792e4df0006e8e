/*
 * Shows a list of strings as labels that fade with their row position. The adapter keeps the list
 * object it is given, so removeFirstItem changes the caller's list too. After dropping row 0 it
 * rebinds every remaining row, so each row takes the opacity of its new position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LabelBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    private final List<String> items;

    public ItemListAdapter(List<String> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    public final void removeFirstItem() {
        try {
            // On an empty or unmodifiable list this throws, and the catch below swallows it,
            // leaving the list and views as they were.
            items.remove(0);
            notifyItemRemoved(0);
            // Every remaining row is rebound because opacity depends on position: the row that was
            // at 1 moves to 0 and must go from 0.6 to full opacity.
            IntIterator indices = CollectionsKt.getIndices(items).iterator();

            while(indices.hasNext()) {
                notifyItemChanged(indices.nextInt());
            }
        } catch (Exception ignored) {
        }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the view itself.
        LabelBinding binding = LabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …rent, false\n            )");
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindText(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final LabelBinding binding;

        public ItemViewHolder(@NonNull LabelBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindText(@NonNull String text, int position) {
            Intrinsics.checkNotNullParameter(text, "text");
            float targetAlpha;
            // Only the first four rows differ; from row 4 on, every label shares the faintest
            // value.
            switch (position) {
                case 0:
                    targetAlpha = 1.0f;
                    break;
                case 1:
                    targetAlpha = 0.6f;
                    break;
                case 2:
                    targetAlpha = 0.4f;
                    break;
                case 3:
                    targetAlpha = 0.2f;
                    break;
                default:
                    targetAlpha = 0.1f;
                    break;
            }

            this.binding.labelText.setAlpha(targetAlpha);
            this.binding.labelText.setText(text);
        }
    }
}
