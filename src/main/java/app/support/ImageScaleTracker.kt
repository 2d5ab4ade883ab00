/*
 * Stores, as process-wide state, the displayed size of the drawable in the last ImageView passed
 * in. The size is the drawable's bounds width and height times the X and Y scale of the image
 * matrix. When there is no drawable, the earlier values stay.
 */
package app.support

import android.graphics.Matrix
import android.widget.ImageView

object ImageScaleTracker {
    var scaledWidth: Int = 0
        private set
    var scaledHeight: Int = 0
        private set

    fun updateScale(mCurrentImage: ImageView) {
        if(mCurrentImage.drawable != null) {
            val intrinsicWidth = mCurrentImage.drawable.bounds.width()
            val intrinsicHeight = mCurrentImage.drawable.bounds.height()

            val matrix = mCurrentImage.imageMatrix
            val values = FloatArray(10)
            matrix.getValues(values)
            val scaleX = values[Matrix.MSCALE_X]
            val scaleY = values[Matrix.MSCALE_Y]
            // For example, bounds 200 wide at scale 1.5 give 300, and toInt drops any fraction.
            scaledWidth = (intrinsicWidth * scaleX).toInt()
            scaledHeight = (intrinsicHeight * scaleY).toInt()
        }
    }
}
