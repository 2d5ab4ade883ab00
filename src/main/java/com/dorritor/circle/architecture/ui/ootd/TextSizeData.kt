/*
 * Pairs a count size with a text size as plain integers, and equality compares both values.
 */
package com.dorritor.circle.architecture.ui.ootd

data class TextSizeData(val countSize: Int, val textSize: Int)
