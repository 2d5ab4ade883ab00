/*
 * Pairs an image id with an optional cached bitmap.
 */
package com.dorritor.circle.architecture.ui.tips

import android.graphics.Bitmap

data class PlaceHolderBitmap(val id: Int, val bitmap: Bitmap? = null)
