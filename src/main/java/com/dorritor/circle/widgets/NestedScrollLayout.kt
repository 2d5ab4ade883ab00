/*
 * Splits vertical nested scrolling between an outer RecyclerView (the first child) and an inner
 * RecyclerView found inside it, acting as both a nested-scroll parent and a nested-scroll child.
 * When the outer list drives, its own ancestor gets the first share of the distance, and the inner
 * list takes what remains once the outer list is at its bottom. When the inner list drives, the
 * outer list moves first until it reaches its bottom or the body view's top. Post-scroll callbacks
 * are relayed upward, and the body and inner list are looked up by name and cached.
 */
package com.dorritor.circle.widgets

import app.explore.body.FunctionObserver
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import kotlin.TypeCastException

class NestedScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NestedScrollingParent3, NestedScrollingChild3 {

    private val parentHelper: Lazy<NestedScrollingParentHelper> = lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingParentHelper(this)
    }

    /**
     * Nested scrolling is switched on when the helper is created, so startNestedScroll and the
     * dispatch calls can reach an outer ancestor.
     */
    private val childHelper: Lazy<NestedScrollingChildHelper> = lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(this).apply {
            isNestedScrollingEnabled = true
        }
    }

    /**
     * Set in onFinishInflate; any nested callback that arrives earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentRecyclerView: RecyclerView
    /**
     * Reassigned on every pre-scroll: to the target when the inner list drives, or to the cached
     * lookup when the outer list drives.
     */
    private var childRecyclerView: RecyclerView? = null
    private var layoutBody: View? = null

    override fun getNestedScrollAxes(): Int {
        return parentHelper.value.nestedScrollAxes
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The first child must be a RecyclerView; any other view makes inflation fail with
        // TypeCastException.
        val childAt = getChildAt(0)
        if (childAt is RecyclerView) {
            parentRecyclerView = childAt as RecyclerView
        } else {
            throw TypeCastException("The first child view can only be RecyclerView")
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        if (target !is RecyclerView) {
            return false
        }

        // Starts its own nested scroll toward its ancestor before replying, so the ancestor can
        // take a pre-scroll share later; only RecyclerView targets reach this point, and only the
        // vertical axis is accepted.
        startNestedScroll(axes, type)

        return axes and View.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.value.onNestedScrollAccepted(child, target, axes, type)

        // 父列表滚到底部时，禁止其拦截触摸事件
        parentRecyclerView.requestDisallowInterceptTouchEvent(isParentAtBottom())
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {

        // 父列表的预滚动先通过嵌套滚动帮助类继续分发
        if (parentRecyclerView == target) {
            // The outer parent gets the first chance at the pre-scroll; its share in consumed[1]
            // is kept and only the remaining distance is handled below.
            dispatchNestedPreScroll(dx, dy, consumed, null, type)
        }

        // Without the body view no distance is redistributed, although the ancestor may already
        // have consumed part of it when the outer list is the target.
        getLayoutBody() ?: return

        if (parentRecyclerView == target) {

            childRecyclerView = getChildRecyclerView()

            val childConsumed = IntArray(2)
            // Offers only what the ancestor left over; for example, dy 50 with consumed[1] 20
            // offers 30 to the inner list, and whatever the inner list uses is added onto
            // consumed[1].
            consumeChildScroll(dy - consumed[1], childConsumed)
            consumed[1] += childConsumed[1]
        } else {

            // Any other target is an inner RecyclerView, because onStartNestedScroll rejects
            // targets that are not RecyclerViews.
            childRecyclerView = target as RecyclerView

            consumeParentScroll(dy, consumed)
        }

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            null,
            type,
            consumed
        )
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.value.onStopNestedScroll(target, type)

        // Ends both roles: first the parent state for this target, then this view's own nested
        // scroll toward its ancestor.
        stopNestedScroll(type)
    }

    // 子列表发起滚动时，父列表未到底部则由父列表消耗滚动距离
    private fun consumeParentScroll(dy: Int, consumed: IntArray) {
        // At the bottom, the outer list takes only upward moves (dy < 0), and only while
        // FunctionObserver.isAtTop holds for the inner list; downward moves stay unconsumed, so
        // the inner list scrolls.
        if (isParentAtBottom()) {
            if (dy < 0) {
                childRecyclerView?.let {
                    if (FunctionObserver.isAtTop(it)) {
                        consumed[1] = dy
                        parentRecyclerView.scrollBy(0, dy)
                    }
                }
            }
        } else {

            // When scrolling up toward the body and its top is within dy, the outer list moves
            // only to the body top and only that distance is reported as consumed; for example top
            // 30, dy 50 scrolls 30 and consumes 30.
            if (dy >= 0 && getLayoutBodyTop() <= dy) {
                consumed[1] = getLayoutBodyTop()
                parentRecyclerView.scrollBy(0, getLayoutBodyTop())
            } else {
                // When the outer list is not at its bottom, any upward move and any downward move
                // shorter than the body top go entirely to the outer list.
                consumed[1] = dy
                parentRecyclerView.scrollBy(0, dy)
            }
        }
    }

    // 父列表发起滚动时，父列表到底部后由子列表消耗滚动距离
    private fun consumeChildScroll(dy: Int, consumed: IntArray) {
        // At the bottom, downward distance is always claimed and passed to the inner list; upward
        // distance is claimed only while the inner list can still scroll up.
        if (isParentAtBottom()) {
            if (dy > 0) {
                childRecyclerView?.scrollBy(0, dy)
                consumed[1] = dy
            } else {
                childRecyclerView?.let {
                    if (it.canScrollVertically(dy)) {
                        consumed[1] = dy
                        childRecyclerView?.scrollBy(0, dy)
                    }
                }
            }
        } else {
            // If the body top is closer than dy, only the excess is claimed, so the outer list
            // stops exactly at the body; for example, top 30 and dy 50 claims 20 and leaves 30 for
            // the outer list.
            if (getLayoutBodyTop() < dy) {
                consumed[1] = dy - getLayoutBodyTop()
            } else {
                childRecyclerView?.let {
                    // Otherwise the inner list takes the whole dy only when it can scroll that way
                    // and FunctionObserver.isAtTop does not hold for it; if not, the outer list
                    // keeps the distance.
                    if (it.canScrollVertically(dy) && !FunctionObserver.isAtTop(it)) {
                        consumed[1] = dy
                        childRecyclerView?.scrollBy(0, dy)
                    }
                }
            }
        }
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.value.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        childHelper.value.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.value.startNestedScroll(axes, type)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.value.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.value.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.value.hasNestedScrollingParent(type)
    }

    private fun getLayoutBody(): View? {
        if (layoutBody == null) {
            // A failed lookup leaves the field null, so the search runs again on the next call.
            layoutBody = FunctionObserver.findViewByName(parentRecyclerView, "nested_scroll_layout_body")
        }
        return layoutBody
    }

    private fun getLayoutBodyTop(): Int {
        return getLayoutBody()?.top ?: 0
    }

    private fun getChildRecyclerView(): RecyclerView? {
        if (childRecyclerView == null) {
            // A found view that is not a RecyclerView yields null and is searched for again next
            // time.
            childRecyclerView = FunctionObserver.findViewByName(parentRecyclerView, "explore_child_recycler_view") as? RecyclerView
        }
        return childRecyclerView
    }

    private fun isParentAtBottom(): Boolean {
        // True once the outer list cannot scroll further down, which also holds when its content
        // is shorter than the list.
        return !parentRecyclerView.canScrollVertically(1)
    }


    companion object
}
