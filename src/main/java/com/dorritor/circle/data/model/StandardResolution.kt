/*
 * Pairs a URL with a width and height as an immutable value.
 */
package com.dorritor.circle.data.model

data class StandardResolution(
    val url: String,
    val width: Int,
    val height: Int
)
