/*
 * Feeds a RecyclerView with one row per app entry. The constructor copies the given list.
 * onCreateViewHolder inflates an item binding for each new row. onBindViewHolder casts the holder
 * and goes through bindApp, which takes the entry at that position as an AppClass and lets the
 * holder fill its icon and text.
 */
package ui.cooler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppClass;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    private List apps;

    public AppListAdapter(List apps) {
        // Copying means later changes to the caller's list do not change the item count or
        // contents seen here.
        this.apps = new ArrayList<>(apps);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        app.ui.binding.ItemBinding binding = app.ui.binding.ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    public void bindApp(AppViewHolder holder, int position) {
        // The list is raw, so each entry must be an AppClass or this cast throws
        // ClassCastException.
        AppClass appClass = (AppClass) apps.get(position);
        holder.bind(appClass);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindApp((AppViewHolder) holder, position);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final app.ui.binding.ItemBinding binding;

        public AppViewHolder(app.ui.binding.ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(AppClass appClass) {
            binding.iconView.setImageDrawable(appClass.getImage());
            // The title view receives the value of getSize(), passed straight to setText.
            binding.titleText.setText(appClass.getSize());
        }
    }
}
