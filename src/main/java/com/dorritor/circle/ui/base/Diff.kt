/*
 * Adapts two lists to DiffUtil.Callback so DiffUtil can compute the changes between them. Sizes
 * come straight from the lists. Both comparisons start as plain equality, and only the item check
 * can be replaced, through withAreItemsTheSame.
 */
package com.dorritor.circle.ui.base

import androidx.recyclerview.widget.DiffUtil

class Diff<T>(
  private val oldList: List<T>,
  private val newList: List<T>
) : DiffUtil.Callback() {

  /**
   * Decides whether two entries are the same item. DiffUtil then checks their contents only when
   * this returns true.
   */
  private var areItemsTheSameFunc: (old: T, new: T) -> Boolean = { old, new -> old == new }
  private var areContentsTheSameFunc: (old: T, new: T) -> Boolean = { old, new -> old == new }

  override fun getOldListSize() = oldList.size

  override fun getNewListSize() = newList.size

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
    areItemsTheSameFunc(oldList[oldItemPosition], newList[newItemPosition])

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
    areContentsTheSameFunc(oldList[oldItemPosition], newList[newItemPosition])

  /**
   * Returns this so the call chains before calculateDiff.
   */
  fun withAreItemsTheSame(areItemsTheSame: (old: T, new: T) -> Boolean): Diff<T> {
    this.areItemsTheSameFunc = areItemsTheSame
    return this
  }

  fun calculateDiff(): DiffUtil.DiffResult = DiffUtil.calculateDiff(this)
}
