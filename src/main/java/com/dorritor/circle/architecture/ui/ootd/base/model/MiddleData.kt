/*
 * Three strings for the middle row; equality drives OotdMiddleItem's diffing.
 */
package com.dorritor.circle.architecture.ui.ootd.base.model

data class MiddleData(
    val title1: String,
    val title: String,
    val des: String
)
