/*
 * Handles drag reordering of the upload images. onMove turns both adapter positions into items and
 * moves the source item within the image section's group list. It then repeats the same move in
 * the view model's matching lists, writes the list back and clears the stored draft.
 */
package com.dorritor.circle.architecture.ui.tips.review.base

import androidx.recyclerview.widget.RecyclerView
import items.ItemTouchCallback

internal class ItemReorderCallback(private val fragment: BaseTipsUploadReviewFragment) : ItemTouchCallback() {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val sourceItem = fragment.imageUploadAdapter.getItem(source.adapterPosition)
        val targetItem = fragment.imageUploadAdapter.getItem(target.adapterPosition)
        val groupList = fragment.imageSection.D()
        // Indices come from the group list, not from the adapter positions.
        var to = groupList.indexOf(targetItem)
        val from = groupList.indexOf(sourceItem)
        if (from == -1) return false
        groupList.remove(sourceItem)
        // If the target is not in the group list, the item goes first when dragged upward and last
        // otherwise; with three items, removing one leaves to = 2.
        if (to == -1) {
            to = if (target.adapterPosition < source.adapterPosition) 0
                    else groupList.size
        }
        groupList.add(to, sourceItem)

        with(fragment.viewModel) {
            // Whichever lists are moved must keep the group list's order, or from and to would
            // pick the wrong entries.
            if (heightInput.postUploadItemDataList.isEmpty()) {
                heightInput.editTipsImageIds.add(to, heightInput.editTipsImageIds.removeAt(from))
                editTipsTransferData.images.add(to, editTipsTransferData.images.removeAt(from))
            } else {
                heightInput.postUploadItemDataList.add(to, heightInput.postUploadItemDataList.removeAt(from))
            }
            fragment.imageSection.Z(groupList)
            fragment.imageSection.q()
            clearStoredDraft()
        }

        return true
    }
}
