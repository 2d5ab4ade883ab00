/*
 * Pairs one tag item with the pager page it belongs to.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import com.dorritor.circle.architecture.ui.tag.ItemData

data class DispatchTagData(
    val pagePosition: Int,
    val itemData: ItemData
)
