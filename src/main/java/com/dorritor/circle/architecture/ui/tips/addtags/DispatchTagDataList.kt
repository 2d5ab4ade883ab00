/*
 * Carries all tag items for one page, plus a changeable default-tag flag.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import com.dorritor.circle.architecture.ui.tag.ItemData

data class DispatchTagDataList(
    val pagePosition: Int,
    val itemDataList: List<ItemData>,
    var showDefaultTag: Boolean = false
)
