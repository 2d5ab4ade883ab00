/*
 * Several names for one lookup: each method returns getDimensionPixelSize for the resource,
 * meaning the dimension in pixels rounded to a whole size, and at least 1 if the value is nonzero.
 * @JvmStatic lets Java call each method statically.
 */
package app.dialog2

import android.content.Context
import androidx.annotation.DimenRes

/** Dimension resources read as whole pixels. */
object DimenUtils {
    @JvmStatic
    fun getDimenPixelSize(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimenPixels(context: Context, @DimenRes id: Int): Int = getDimenPixelSize(context, id)

    @JvmStatic
    fun getPixelSize(context: Context, @DimenRes id: Int): Int = getDimenPixelSize(context, id)

    @JvmStatic
    fun dimenPx(context: Context, @DimenRes id: Int): Int = getDimenPixelSize(context, id)

    @JvmStatic
    fun toPixels(context: Context, @DimenRes id: Int): Int = getDimenPixelSize(context, id)
}
