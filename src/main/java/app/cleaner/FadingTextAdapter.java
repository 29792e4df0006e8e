/*
 * Shows a list of strings in a RecyclerView and fades each row by its position, so the top row is
 * opaque and lower rows grow faint. onCreateViewHolder inflates a row, and LabelViewHolder looks
 * up its TextView once. onBindViewHolder casts to that holder, and bindItem sets the text and
 * alpha. removeFirstItem drops the top string and rebinds the rest, so their fade shifts up.
 */
package app.cleaner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.resources.IdRes;
import app.resources.LayoutRes;

public final class FadingTextAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself is kept here, and removeFirstItem changes it.
     */
    private final List<String> dataSet;

    public FadingTextAdapter(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "dataSet");
        this.dataSet = list;
    }

    public static final class LabelViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;

        public LabelViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(IdRes.holder_boost_string);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.holder_boost_string)");
            this.label = (TextView) findViewById;
        }

        public final TextView getLabel() {
            return this.label;
        }
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(LayoutRes.item_boost_string, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new LabelViewHolder(inflate);
    }

    public void bindItem(LabelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getLabel().setText(this.dataSet.get(position));
        // Alpha steps down by position: row 0 gets 1.0, row 1 gets 0.6, row 2 gets 0.4, row 3 gets
        // 0.2, and any later row gets 0.1.
        float alpha = position != 0 ? position != 1 ? position != 2 ? position != 3 ? 0.1f : 0.2f : 0.4f : 0.6f : 1.0f;
        holder.getLabel().setAlpha(alpha);
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LabelViewHolder) holder, position);
    }

    public final void removeFirstItem() {
        try {
            // On an empty list remove(0) throws, and the catch turns the call into a no-op.
            // Removal comes before notifyItemRemoved so the item count the view reads already
            // matches.
            this.dataSet.remove(0);
            notifyItemRemoved(0);
            // Rebind every remaining row so its fade level follows its new position.
            Iterator iterator = CollectionsKt.getIndices(this.dataSet).iterator();
            while (iterator.hasNext()) {
                notifyItemChanged(((IntIterator) iterator).nextInt());
            }
        } catch (Exception ignored) {
        }
    }
}
