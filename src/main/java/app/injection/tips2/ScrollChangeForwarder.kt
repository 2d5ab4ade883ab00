/*
 * Adapts a Kotlin function to NestedScrollView's scroll listener interface, passing each
 * callback's view and its new and old offsets through unchanged.
 */
package app.injection.tips2

import androidx.core.widget.NestedScrollView

class ScrollChangeForwarder(
    private val function: (NestedScrollView, Int, Int, Int, Int) -> Unit
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        function(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
