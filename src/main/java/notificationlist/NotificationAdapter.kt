/*
 * Shows a list of ProgressItem rows that updateItems replaces whole. Each row binds a
 * HeaderBinding's icon and label from the item at its position.
 */
package notificationlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ProgressItem
import app.ui.binding.HeaderBinding

/** The notification cleaner's rows: each notification's icon and text. */
class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    private var items: List<ProgressItem> = emptyList()

    class ViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(items: List<ProgressItem>) {
        this.items = items
        // Every row is rebound, with no per-row animation. The adapter keeps the caller's list
        // reference as given rather than a copy, so later changes to that list show up on the next
        // bind.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.iconView.setImageDrawable(items[position].icon)
        holder.binding.labelText.text = items[position].text
    }

    override fun getItemCount() = items.size
}
