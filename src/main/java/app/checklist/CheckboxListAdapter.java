/*
 * Displays a list of large-file models as checkbox rows and hands each row's select, unselect and
 * click events back to three callbacks supplied by the caller. Lists given to submitList go to an
 * AsyncListDiffer, which compares the old and new lists with ItemDiffCallback off the main thread
 * and then notifies this adapter. getItemCount and binding both read the differ's current list, so
 * counts and positions stay consistent with each other. Row views are built by the view holder's
 * factory and filled in by its bind method.
 */
package app.checklist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.LargeFilesModel;

public final class CheckboxListAdapter extends RecyclerView.Adapter {
    private final Function1 checkboxSelectAction;
    private final Function1 checkboxUnselectAction;
    private final Function1 itemClickAction;
    private final ItemDiffCallback diffCallback;
    /**
     * Owns the displayed list; it is constructed with this adapter so the changes it computes are
     * dispatched to it.
     */
    private final AsyncListDiffer differ;

    public CheckboxListAdapter(
      Function1 checkboxSelectAction,
      Function1 checkboxUnselectAction,
      Function1 itemClickAction) {
        super();

        Intrinsics.checkNotNullParameter(checkboxSelectAction, "checkboxSelectAction");
        Intrinsics.checkNotNullParameter(checkboxUnselectAction, "checkboxUnselectAction");
        Intrinsics.checkNotNullParameter(itemClickAction, "itemClickAction");

        this.checkboxSelectAction = checkboxSelectAction;
        this.checkboxUnselectAction = checkboxUnselectAction;
        this.itemClickAction = itemClickAction;

        this.diffCallback = new ItemDiffCallback();
        this.differ = new AsyncListDiffer(this, this.diffCallback);
    }

    public void bindViewHolder(CheckboxViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Reads from the differ's current list rather than any list the caller holds, because a
        // newly submitted list replaces it only after the diff completes.
        Object item = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");

        holder.bind(
          (LargeFilesModel) item,
          this.checkboxSelectAction,
          this.checkboxUnselectAction,
          this.itemClickAction
        );
    }

    @Override
    public CheckboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return CheckboxViewHolder.factory.create(parent);
    }

    public final void submitList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");

        // AsyncListDiffer ignores a List instance that is already current, so a changed copy has
        // to be passed to trigger an update.
        this.differ.submitList(list);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CheckboxViewHolder) holder, position);
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {

        ItemDiffCallback() {}

        /**
         * Both checks use full equality, so an item whose fields change is matched as a removed
         * item and an inserted item rather than as a changed one.
         */
        public boolean areItemsTheSame(LargeFilesModel oldItem, LargeFilesModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean areContentsTheSame(LargeFilesModel oldItem, LargeFilesModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Untyped overrides forwarding to the typed comparisons above
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((LargeFilesModel) oldItem, (LargeFilesModel) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((LargeFilesModel) oldItem, (LargeFilesModel) newItem);
        }
    }
}
