/*
 * Shows each ImageModel as a MediaStore mini thumbnail with a check box, and keeps the check state
 * in the models rather than in the views. A tick builds a new list from currentList, submits it so
 * DiffUtil rebinds only the row whose model changed, and passes that same list to onChanged.
 */
package app.ui.adapter

import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ImageModel
import app.ui.binding.CheckBinding

/**
 * The duplicate photos, each in a card with a check box. A check change submits a new list with
 * that photo's copy changed and hands the whole new list to onChanged.
 */
class DuplicatesAdapter(private val onChanged: (List<ImageModel>) -> Unit) :
    ListAdapter<ImageModel, DuplicatesAdapter.Holder>(Diff) {

    class Holder(val binding: CheckBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CheckBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            @Suppress("DEPRECATION")
            iconView.setImageBitmap(
                MediaStore.Images.Thumbnails.getThumbnail(
                    root.context.contentResolver, item.id.toLong(), MediaStore.Images.Thumbnails.MINI_KIND, null
                )
            )
            // Without clearing the listener first, setting isChecked on a reused row would run
            // setChecked for the previous item and submit another list.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isChecked
            checkBox.setOnCheckedChangeListener { _, checked -> setChecked(item, checked) }
        }
    }

    private fun setChecked(item: ImageModel, checked: Boolean) {
        // Mask 63 keeps every field of the model but isChecked.
        val list = currentList.map {
            // Example: with ids 1, 2 and 3 and photo 2 ticked, the new list holds the old objects
            // for 1 and 3 and a copy of 2 with isChecked true.
            if (it.id == item.id) ImageModel.`copy$default`(it, null, null, 0, null, null, null, checked, 63, null) else it
        }
        submitList(list)
        onChanged(list)
    }

    private object Diff : DiffUtil.ItemCallback<ImageModel>() {
        /**
         * Rows match by id and areContentsTheSame uses equals, so only the copied model counts as
         * changed and only its row is rebound.
         */
        override fun areItemsTheSame(oldItem: ImageModel, newItem: ImageModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ImageModel, newItem: ImageModel) = oldItem == newItem
    }
}
