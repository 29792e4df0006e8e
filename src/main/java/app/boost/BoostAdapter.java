/*
 * Shows a list of strings in a RecyclerView and fades each row by its position, so the first row
 * is fully opaque and rows further down get fainter. The adapter keeps the caller's list itself,
 * so removeFirstItem changes that same list, then tells the RecyclerView which row left and
 * rebinds the rest. onCreateViewHolder builds a BoostViewHolder that looks up its label once, and
 * onBindViewHolder hands it to bindItem for text and alpha.
 */
package app.boost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tb.mobiclean.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

public final class BoostAdapter extends RecyclerView.Adapter {
    private final List items;

    public BoostAdapter(List dataSet) {
        super();
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        // The list is stored by reference, not copied, so the caller and this adapter see the same
        // contents.
        this.items = dataSet;
    }

    public final void removeFirstItem() {
        // If remove throws, for example on an empty list, the catch swallows it and no change is
        // reported to the RecyclerView.
        try {
            this.items.remove(0);
            this.notifyItemRemoved(0);

            // Rebind every remaining position so the alpha fade follows the new order.
            Iterator iterator = CollectionsKt.getIndices((Collection) this.items).iterator();
            while (iterator.hasNext()) {
                this.notifyItemChanged(((IntIterator) iterator).nextInt());
            }
        } catch (Exception e) {
        }

    }

    public void bindItem(BoostAdapter.BoostViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each element is cast to CharSequence, so the list must hold text.
        holder.getLabel().setText((CharSequence) this.items.get(position));
        float alpha;
        // Positions 0 to 3 map to 1.0, 0.6, 0.4 and 0.2, and position 4 and beyond all stay at
        // 0.1.
        switch (position) {
            case 0:
                alpha = 1.0F;
                break;
            case 1:
                alpha = 0.6F;
                break;
            case 2:
                alpha = 0.4F;
                break;
            case 3:
                alpha = 0.2F;
                break;
            default:
                alpha = 0.1F;
        }

        holder.getLabel().setAlpha(alpha);
    }

    @Override
    public BoostAdapter.BoostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boost_string, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BoostAdapter.BoostViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((BoostAdapter.BoostViewHolder) holder, position);
    }

    public static final class BoostViewHolder extends RecyclerView.ViewHolder {

        private final TextView label;

        public final TextView getLabel() {
            return this.label;
        }

        public BoostViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View labelView = view.findViewById(R.id.holder_boost_string);
            Intrinsics.checkNotNullExpressionValue(labelView, "view.findViewById(R.id.holder_boost_string)");
            this.label = (TextView) labelView;
        }
    }
}
