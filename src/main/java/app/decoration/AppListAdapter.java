/*
 * Shows a list of UninstallAppModel items as rows with icon, title and formatted size, using a
 * layout id the caller supplies. Each holder forwards row taps as an adapter position. The adapter
 * turns that position into the list element, passes the element to the caller's callback and then
 * records the position. removeItem edits the same list object the caller passed in and notifies
 * the view of the removal.
 */
package app.decoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tb.mobiclean.R;
import app.uninstall.UninstallAppModel;
import app.util.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Stays 0 until the first tap.
     */
    private int lastClickedPosition;

    /**
     * Elements are cast to UninstallAppModel when bound, and removeItem requires the list to be an
     * ArrayList.
     */
    private final List appsList;

    /**
     * Receives the tapped list element, not its position.
     */
    private final Function1 onItemClicked;

    /**
     * The layout must contain a FrameLayout with id appLayout, because the holder casts it and
     * sets a listener on it without a null check.
     */
    private final int layoutId;

    public AppListAdapter(List appsList, Function1 onItemClicked, int layoutId) {
        Intrinsics.checkNotNullParameter(appsList, "appsList");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.appsList = appsList;
        this.onItemClicked = onItemClicked;
        this.layoutId = layoutId;
    }

    /**
     * The null checks let a layout omit the icon, name or size view.
     */
    public void bindItem(AppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView imageView = holder.getIconView();
        TextView textView = holder.getNameView();
        TextView sizeView = holder.getDetailView();
        UninstallAppModel uninstallAppModel = (UninstallAppModel) this.appsList.get(position);
        if (imageView != null) {
            imageView.setImageDrawable(uninstallAppModel.getIcon());
        }
        if (textView != null) {
            textView.setText(uninstallAppModel.getTitle());
        }
        if (sizeView != null) {
            sizeView.setText(FormatUtils.Companion.formatSize(uninstallAppModel.getSize()));
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Passes the clicked item on and remembers its position
        Function1 onItemClicked = new Function1() {
            @Override
            public Object invoke(Object obj) {
                int pos = ((Number) obj).intValue();
                // A row tapped while it is removed or rebound has no position.
                if (pos == RecyclerView.NO_POSITION) {
                    return Unit.INSTANCE;
                }
                AppListAdapter.this.onItemClicked.invoke(AppListAdapter.this.appsList.get(pos));
                // Recorded after the callback, so inside the callback getLastClickedPosition still
                // holds the previous tap.
                AppListAdapter.this.setLastClickedPosition(pos);
                return Unit.INSTANCE;
            }
        };

        Context context = viewGroup.getContext();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = layoutInflater.inflate(this.layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");

        return new AppViewHolder(view, onItemClicked);
    }

    public final void removeItem(int position) {
        List list = this.appsList;
        ArrayList items = (ArrayList) list;
        // Removal is by value, so the first element equal to the one at position is the one taken
        // out.
        items.remove(this.appsList.get(position));
        // Must follow the removal so getItemCount already reports the smaller size when the view
        // asks.
        notifyItemRemoved(position);
    }

    public final int getLastClickedPosition() {
        return this.lastClickedPosition;
    }

    public final void setLastClickedPosition(int position) {
        this.lastClickedPosition = position;
    }

    @Override
    public int getItemCount() {
        return this.appsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AppViewHolder) holder, position);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        private FrameLayout rootLayout;

        private TextView nameView;

        private TextView detailView;

        public AppViewHolder(View itemView, Function1 onItemClicked) {
            super(itemView);

            this.iconView = (ImageView) itemView.findViewById(R.id.appIcon);
            this.nameView = (TextView) itemView.findViewById(R.id.appName);
            this.detailView = (TextView) itemView.findViewById(R.id.appSize);
            FrameLayout findViewById = (FrameLayout) itemView.findViewById(R.id.appLayout);
            this.rootLayout = findViewById;
            // The position is read at tap time, so it follows earlier insertions and removals and
            // can be NO_POSITION.
            findViewById.setOnClickListener((View view) -> onItemClicked.invoke(getAdapterPosition()));
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getDetailView() {
            return this.detailView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }
}
