/*
 * DiffUtil callback over two untyped lists that compares entries with swappable lambdas, both
 * defaulting to equals(). setAreItemsTheSame replaces the identity check and returns this for
 * chaining, so it must be called before calculateDiff(); the content check has no setter and
 * always uses equality.
 */
package com.dorritor.circle.ui.base

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(
        private val oldItems: List<Any?>,
        private val newItems: List<Any?>) : DiffUtil.Callback() {

    /**
     * With both defaults, any item judged the same also has equal contents, so DiffUtil reports
     * moves, inserts and removals but never changes.
     */
    private var areContentsTheSame: (Any?, Any?) -> Boolean = { oldItem, newItem -> oldItem == newItem }
    private var areItemsTheSame: (Any?, Any?) -> Boolean = { oldItem, newItem -> oldItem == newItem }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return this.areContentsTheSame.invoke(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return this.areItemsTheSame.invoke(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

    /**
     * Runs the diff synchronously on the calling thread.
     */
    fun calculateDiff(): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(this)
    }

    fun setAreItemsTheSame(areItemsTheSame: (Any?, Any?) -> Boolean) : DiffCallback{
        this.areItemsTheSame = areItemsTheSame
        return this
    }
}
