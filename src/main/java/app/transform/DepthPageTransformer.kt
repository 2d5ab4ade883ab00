package app.transform

import android.view.View
import kotlin.math.abs

/**
 * Fades each page linearly with its distance from centre, replacing the base alpha.
 */
class DepthPageTransformer : BasePageTransformer() {
    override fun applyCustomTransform(
        view: View,
        position: Float
    ) {
        view.alpha = 1 - abs(position)
        // Both branches give -(width × position) truncated; e.g. width 1000 at position -0.25
        // gives alpha 0.75 and scrollX 250.
        if (position < 0) {
            view.scrollX = -(view.width * position).toInt()
        } else if (position > 0) {
            view.scrollX = (view.width * -position).toInt()
        } else {
            view.scrollX = 0
        }
    }
}
