/*
 * Pairs a possibly null bitmap with the id that UploadViewModel checks against the first gallery
 * image.
 */
package app.upload

import android.graphics.Bitmap

data class PlaceHolderBitmap(val id: Int, val bitmap: Bitmap?)
