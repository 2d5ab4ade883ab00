/*
 * Pairs a page position with its tag items and a mutable show-default-tag flag.
 */
package app.jallero

import com.dorritor.circle.architecture.ui.tag.ItemData

data class DispatchTagDataList(
    val pagePosition: Int,
    val itemDataList: List<ItemData>,
    var showDefaultTag: Boolean = false
)
