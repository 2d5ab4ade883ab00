package com.dorritor.circle.ui.base

import androidx.recyclerview.widget.DiffUtil

/**
 * Builds the DiffUtil result between [oldItems] and [newItems]; items are the same when
 * [areItemsTheSame] says so (equality by default), and their contents when they are equal.
 */
class ItemDiffBuilder<T>(private val oldItems: List<T>, private val newItems: List<T>) {

    private var sameItem: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem }

    fun areItemsTheSame(check: (oldItem: T, newItem: T) -> Boolean): ItemDiffBuilder<T> {
        sameItem = check
        return this
    }

    fun build(): DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            sameItem(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    })
}
