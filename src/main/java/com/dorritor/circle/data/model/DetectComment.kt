/*
 * Holds a detected string value, its index and an integer type.
 */
package com.dorritor.circle.data.model

data class DetectComment(val value: String, val index: Int, val type: Int)
