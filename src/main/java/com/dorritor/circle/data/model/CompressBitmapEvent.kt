/*
 * Holds a source path and a cache path for bitmap compression.
 */
package com.dorritor.circle.data.model

data class CompressBitmapEvent(val path: String, val cachePath: String)
