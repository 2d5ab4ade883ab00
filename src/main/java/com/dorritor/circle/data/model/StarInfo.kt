/*
 * Carries a star flag and count; id defaults to -1, isItem false.
 */
package com.dorritor.circle.data.model

data class StarInfo(
    val starFlag: Boolean,
    val starCount: Long,
    val id : Int = -1,
    val isItem : Boolean = false
)
