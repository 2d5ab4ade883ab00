/*
 * Pin state of one item: its idPfItem, star count and star flag.
 */
package com.dorritor.circle.architecture.data.share

data class ItemPinInfo(val idPfItem: Int, val starCount: Long, val starFlag: Boolean)
