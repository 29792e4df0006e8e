/*
 * Holds one checkbox row: bind copies a model's file name, path, formatted size and selection
 * state into the inflated views and attaches click listeners. A click on the row passes the
 * model's file to the item callback. A click on the checkbox picks the select or unselect callback
 * from the model's current selection flag. The static factory inflates the row layout against the
 * parent without attaching it, leaving that to the RecyclerView.
 */
package app.checklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckItemBinding;

import app.util.FormatUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.LargeFilesModel;

import app.resources.LayoutRes;

public final class CheckboxViewHolder extends RecyclerView.ViewHolder {

    public static final Factory factory = new Factory(null);
    private static final int layoutId = LayoutRes.checkItem;
    private final CheckItemBinding binding;

    public CheckboxViewHolder(CheckItemBinding checkItemBinding) {
        super(checkItemBinding.getRoot());

        Intrinsics.checkNotNullParameter(checkItemBinding, "binding");

        this.binding = checkItemBinding;
    }

    private static final void onItemClick(Function1 itemClickAction, LargeFilesModel item, View view) {
        Intrinsics.checkNotNullParameter(itemClickAction, "$itemClickAction");
        Intrinsics.checkNotNullParameter(item, "$item");

        // The item callback receives the model's file, not the model itself.
        itemClickAction.invoke(item.getFile());
    }

    private static final void onCheckboxClick(LargeFilesModel item, Function1 checkboxSelectAction, Function1 checkboxUnselectAction, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(checkboxSelectAction, "$checkboxSelectAction");
        Intrinsics.checkNotNullParameter(checkboxUnselectAction, "$checkboxUnselectAction");

        // The choice rests on the model's flag at click time, not on the checkbox widget; for
        // example, an item whose isSelected is false triggers checkboxSelectAction.
        if (!item.isSelected()) {
            checkboxSelectAction.invoke(item);
        } else {
            checkboxUnselectAction.invoke(item);
        }
    }

    public final void bind(final LargeFilesModel item, final Function1 checkboxSelectAction, final Function1 checkboxUnselectAction, final Function1 itemClickAction) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(checkboxSelectAction, "checkboxSelectAction");
        Intrinsics.checkNotNullParameter(checkboxUnselectAction, "checkboxUnselectAction");
        Intrinsics.checkNotNullParameter(itemClickAction, "itemClickAction");

        final CheckItemBinding checkItemBinding = this.binding;

        checkItemBinding.labelView.setText(item.getFileName());
        checkItemBinding.valueView.setText(item.getPath());
        checkItemBinding.detailView.setText(FormatUtils.Companion.formatSize(item.getSize()));
        checkItemBinding.checkBox.setChecked(item.isSelected());
        // Listeners are replaced on every bind because holders are recycled; the lambdas capture
        // this item, so a click reports the row's current model rather than an earlier one.
        checkItemBinding.getRoot().setOnClickListener((view) -> {
            onItemClick(itemClickAction, item, view);
        });
        checkItemBinding.checkBox.setOnClickListener((view) -> {
            onCheckboxClick(item, checkboxSelectAction, checkboxUnselectAction, view);
        });
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            // The marker argument is ignored; this only delegates to the private constructor.
            this();
        }

        public final CheckboxViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            // attachToRoot is false because RecyclerView adds the row itself; the parent is still
            // passed so the layout's params resolve against it.
            CheckItemBinding checkItemBinding = CheckItemBinding.inflate(
              LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(checkItemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");

            return new CheckboxViewHolder(checkItemBinding);
        }

        private Factory() {}
    }
}
