/*
 * Backs a RecyclerView with its own list of apps, a list that only ever shrinks. processNext
 * removes the first row and reports just that removal, so the list animates it rather than
 * rebinding every row. Each row is a HeaderBinding whose icon and label are set from the AppModel
 * at that position.
 */
package cpuscan;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppModel;
import app.ui.binding.HeaderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps the CPU scanner steps through, one row each (icon and name). processNext takes the
 * top app off the list as done.
 */
public final class ProcessAdapter extends RecyclerView.Adapter<ProcessAdapter.ProcessViewHolder> {
    private final List<AppModel> apps;

    public ProcessAdapter(List<AppModel> apps) {
        // A copy, so that taking rows off leaves AppInfoCache's list whole for the next scan.
        this.apps = new ArrayList<>(apps);
    }

    public void processNext() {
        // On an empty list this does nothing, so calls after the last row change nothing.
        if (apps.isEmpty()) return;
        apps.remove(0);
        // This must come after the removal, because the adapter reads the new count from
        // getItemCount. With three rows, one call leaves two, and each remaining row's position
        // moves up by one.
        notifyItemRemoved(0);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public ProcessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProcessViewHolder(HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ProcessViewHolder holder, int position) {
        AppModel app = apps.get(position);
        holder.binding.iconView.setImageDrawable(app.getAppIcon());
        holder.binding.labelText.setText(app.getAppName());
    }

    public static final class ProcessViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so that onBindViewHolder reaches the icon and label without looking
         * them up again.
         */
        private final HeaderBinding binding;

        public ProcessViewHolder(HeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
