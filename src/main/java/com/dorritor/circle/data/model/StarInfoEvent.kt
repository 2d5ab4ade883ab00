/*
 * Mutable star flag and count per id; taggedItemCount defaults to -1.
 */
package com.dorritor.circle.data.model

data class StarInfoEvent(
    var id: Int,
    var starCount: Long,
    var starFlag: Boolean,
    var taggedItemCount: Int = -1,
    var isItem: Boolean = false
)
