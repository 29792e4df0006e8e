/*
 * Shows drawer entries as text rows with a leading icon and reports the action type of the entry
 * that was tapped. The caller sets the list through setItems and the click handler through
 * setClick. Each view holder's click listener reads the handler through getClick at tap time, so
 * the handler must be set before the first tap, not necessarily before binding. Items are read by
 * position straight from the stored list.
 */
package app.itemlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.TextBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.ItemDrawerModel;

public final class ItemListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount returns 0 before setItems is called.
     */
    private List items = CollectionsKt.emptyList();
    public Function1 click;

    public void bindItem(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object item = this.items.get(position);

        holder.bind((ItemDrawerModel) item);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        TextBinding textBindingInflate = TextBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(textBindingInflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");

        ItemViewHolder viewHolder = new ItemViewHolder(textBindingInflate);

        return viewHolder;
    }

    public final void setClick(Function1 clickAction) {
        Intrinsics.checkNotNullParameter(clickAction, "<set-?>");
        this.click = clickAction;
    }

    public final void setItems(List itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");

        // Stores the caller's list as given; getItemCount and bindItem read it directly.
        this.items = itemList;
    }

    public final Function1 getClick() {
        Function1 clickAction = this.click;
        if (clickAction != null) {
            return clickAction;
        }
        // If setClick was never called, this throws Kotlin's UninitializedPropertyAccessException,
        // so the null return is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("click");
        return null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * An inner class so that bind can reach the enclosing adapter's click handler.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextBinding binding;

        public ItemViewHolder(TextBinding textBinding) {
            super(textBinding.getRoot());
            Intrinsics.checkNotNullParameter(textBinding, "binding");

            this.binding = textBinding;
        }

        private static final void handleClick(ItemListAdapter adapter, ItemDrawerModel item, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");

            adapter.getClick().invoke(item.getActionType());
        }

        public final void bind(final ItemDrawerModel item) {
            Intrinsics.checkNotNullParameter(item, "item");

            this.binding.textView.setText(this.itemView.getContext().getString(item.getTextResId()));

            View itemView = this.itemView;
            final ItemListAdapter adapter = ItemListAdapter.this;

            // The handler is looked up on each tap, so replacing it with setClick also affects
            // rows that are already bound.
            itemView.setOnClickListener(view -> {
                handleClick(adapter, item, view);
            });

            MaterialTextView textView = this.binding.textView;

            textView.setText(this.itemView.getContext().getString(item.getTextResId()));
            // The icon goes on the left; the zeros mean no drawable on the top, right or bottom.
            textView.setCompoundDrawablesWithIntrinsicBounds(item.getIconResId(), 0, 0, 0);
        }
    }
}
