/*
 * A ViewPager2 page transformer that first resets a page to a base pose, then applies the
 * subclass's custom transform, which can override any base value. Because shouldFadeOut is always
 * true, pages at or beyond one page away are hidden.
 */
package app.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2

abstract class BasePageTransformer : ViewPager2.PageTransformer
{


     private fun shouldFadeOut(): Boolean = true

     private fun shouldSlideHorizontally(): Boolean = false

     private fun applyNoopTransform(
        view: View,
        position: Float
    ) = Unit

     private fun applyBaseTransform(
        view: View,
        position: Float
    ) {
        val width = view.width

        with(view) {
            rotationX = 0f
            rotationY = 0f
            rotation = 0f
            scaleX = 1f
            scaleY = 1f
            pivotX = 0f
            pivotY = 0f
            translationY = 0f
            // Because shouldSlideHorizontally is false, this cancels the page's own offset so
            // pages stack; e.g. width 1000 at position 0.5 gives -500.
            translationX = if (shouldSlideHorizontally()) 0f else (-width * position)
            if (shouldFadeOut()) {
                // Alpha is 0 when position is at or past ±1 and 1 otherwise; e.g. 0.99 stays fully
                // visible.
                alpha =
                    0f.takeIf {
                        position <= -1f || position >= 1f
                    } ?: 1f
            } else {
                alpha = 1f
            }
        }
    }

    protected abstract fun applyCustomTransform(
        view: View,
        position: Float
    )

    override  fun transformPage(
        view: View,
        position: Float
    ) {
        applyBaseTransform(view, position)
        // This runs after the base pose, so subclass settings win.
        applyCustomTransform(view, position)
        applyNoopTransform(view, position)
    }
}
