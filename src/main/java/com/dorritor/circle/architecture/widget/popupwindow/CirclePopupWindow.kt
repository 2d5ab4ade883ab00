/*
 * Shows a message bubble, with an optional icon and background, as a dropdown below an anchor
 * view, sized to its content and centred on the anchor. show() registers the window in
 * PopupWindowUtil.windows under the anchor's hash code and first fully dismisses any window
 * already registered for that key. Scroll and global-layout listeners on the anchor's view tree,
 * and lifecycle callbacks from the owner, hide the window when the anchor leaves the screen, when
 * this fragment is not the last child of its parent, or when the owner pauses. While the map entry
 * exists, the same callbacks reshow it. dismiss() removes the map entry and detaches the
 * listeners, while dismissWindow(false) only hides the window so it can come back.
 */
package com.dorritor.circle.architecture.widget.popupwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.fastretailing.renleria.R
import databinding.WindowPopupwindowBinding
import kotlin.math.abs
import util.ApiErrorTypeResolver

internal class CirclePopupWindow(
    private val anchor: View,
    private val fragment: Fragment,
    @DrawableRes integer: Int?,
    drawable: Drawable?,
    msg: String,
    onclick: () -> Unit,
    owner: LifecycleOwner?
) :
    PopupWindow() {

    /**
     * Set by show(). The listeners reshow against this view, but only while its hash code still
     * has an entry in the map.
     */
    var activeAnchor: View? = null
    /**
     * Set in createContentView and capped there. show() uses it as the window width and for
     * centring, and the pre-draw pass resizes to it.
     */
    var contentWidth: Int = 0
    /**
     * Filled in the pre-draw pass from the content's measured height.
     */
    var contentHeight: Int = 0
    /**
     * The offsets are stored so that a reshow from any listener lands where show() first placed
     * the window.
     */
    var xOffset = 0
    var yOffset = 0

    /**
     * Runs on every global layout of the anchor's tree. With no parent fragment, a showing window
     * is fully dismissed. With a parent, the window is kept only when this fragment is the last
     * child (compared by hashCode) and the anchor passes the on-screen test. Otherwise it is
     * hidden and the scroll listener is detached.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (fragment.parentFragment == null && isShowing) {
            dismissWindow()
        }
        fragment.parentFragment?.let {
            var shouldDismiss = false
            it.childFragmentManager.let { fragmentManager ->
                val topFragment = fragmentManager.fragments[fragmentManager.fragments.size - 1]
                if (topFragment.hashCode() == fragment.hashCode()) {
                    val locations = IntArray(2)
                    anchor.getLocationOnScreen(locations)
                    // Keep the popup only while the anchor is on screen with room below it
                    if (locations[1] >= 0 && locations[0] >= 0 && ApiErrorTypeResolver.getScreenHeight() - locations[1] > contentView.measuredHeight && locations[0] < ApiErrorTypeResolver.getScreenWidth()) {
                        // A registered window is reshown only if it is hidden, so a window that is
                        // already showing is left untouched.
                        activeAnchor?.takeIf { savedAnchor ->
                            PopupWindowUtil.windows.containsKey(savedAnchor.hashCode())
                        }?.let { memoryAnchor ->
                            val memoryPopupWindow = PopupWindowUtil.windows[anchor.hashCode()]
                            if (memoryPopupWindow != null && !memoryPopupWindow.isShowing) {
                                memoryPopupWindow.showAsDropDown(
                                    memoryAnchor,
                                    memoryPopupWindow.xOffset,
                                    memoryPopupWindow.yOffset,
                                    Gravity.START
                                )
                            }
                        }
                        // The listener is removed before it is added, so it is never registered
                        // twice on the same tree.
                        anchor.viewTreeObserver.removeOnScrollChangedListener(
                            scrollListener
                        )
                        anchor.viewTreeObserver.addOnScrollChangedListener(
                            scrollListener
                        )
                    } else {
                        shouldDismiss = true
                    }
                } else {
                    shouldDismiss = true
                }
            }
            if (shouldDismiss) {
                // This only hides the window: the map entry and this layout listener stay, so a
                // later layout pass can reshow it.
                dismissWindow(false)
                anchor.viewTreeObserver.removeOnScrollChangedListener(
                    scrollListener
                )
            }
        }
    }

    /**
     * When there is no parent fragment, shouldDismiss stays false and only the on-screen test
     * decides. Example: the anchor is at y 1900 on a 2000-high screen with 150-high content; 2000
     * - 1900 = 100 is not > 150, so the window is hidden.
     */
    private val scrollListener =
        ViewTreeObserver.OnScrollChangedListener {
            var shouldDismiss = false

            fragment.parentFragment?.let {
                it.childFragmentManager.let { fragmentManager ->
                    val topFragment = fragmentManager.fragments[fragmentManager.fragments.size - 1]

                    // Only when this fragment is on top does the scroll path try to reshow a
                    // hidden registered window.
                    if (topFragment.hashCode() == fragment.hashCode()) {
                        activeAnchor?.takeIf { savedAnchor ->
                            PopupWindowUtil.windows.containsKey(savedAnchor.hashCode())
                        }?.let { memoryAnchor ->
                            val memoryPopupWindow = PopupWindowUtil.windows[anchor.hashCode()]
                            if (memoryPopupWindow != null && !memoryPopupWindow.isShowing) {
                                memoryPopupWindow.showAsDropDown(
                                    memoryAnchor,
                                    memoryPopupWindow.xOffset,
                                    memoryPopupWindow.yOffset,
                                    Gravity.START
                                )
                            }
                        }
                    } else {
                        shouldDismiss = true
                    }
                }
            }
            if (shouldDismiss) {
                // This only hides the window, so the scroll listener stays attached and a later
                // scroll can bring the window back.
                dismissWindow(false)
            } else {
                val locations = IntArray(2)
                anchor.getLocationOnScreen(locations)
                // This is the same on-screen test as in the layout listener. The top coordinate
                // must be non-negative, and the room below the anchor must exceed the content
                // height.
                if (locations[1] >= 0 && locations[0] >= 0 && ApiErrorTypeResolver.getScreenHeight() - locations[1] > contentView.measuredHeight && locations[0] < ApiErrorTypeResolver.getScreenWidth()) {
                    activeAnchor?.takeIf { savedAnchor ->
                        PopupWindowUtil.windows.containsKey(savedAnchor.hashCode())
                    }?.let { memoryAnchor ->
                        val memoryPopupWindow = PopupWindowUtil.windows[anchor.hashCode()]
                        if (memoryPopupWindow != null && !memoryPopupWindow.isShowing) {
                            memoryPopupWindow.showAsDropDown(
                                memoryAnchor,
                                memoryPopupWindow.xOffset,
                                memoryPopupWindow.yOffset,
                                Gravity.START
                            )
                        }
                    }
                } else {
                    dismissWindow(false)
                }
            }
        }

    /**
     * Returns null when the fragment has no context, which leaves contentView null. A click on the
     * root fully dismisses the window before running onclick. The width is worked out from a
     * measurement taken before the icon flags are set.
     */
    private fun createContentView(
        msg: String,
        context: Context?,
        drawable: Drawable?,
        @DrawableRes integer: Int?,
        onclick: () -> Unit
    ): View? {
        context?.let { ctx1 ->
            val inflater = LayoutInflater.from(ctx1)
            val binding: WindowPopupwindowBinding =
                DataBindingUtil.inflate(inflater, R.layout.window_popupwindow, null, false)
            // Because it calls the full dismiss first, a click also unregisters the window and its
            // listeners.
            binding.root.setOnClickListener {
                dismissWindow()
                onclick()
            }
            val background = drawable ?: ContextCompat.getDrawable(
                ctx1,
                R.drawable.bg_green_border_popwindow
            )
            binding.layoutPopup.background = background
            binding.tvMessage.text = msg
            // A spec of 0 is MeasureSpec UNSPECIFIED, so the root reports its natural size.
            binding.root.measure(0, 0)
            integer?.let {
                binding.setHasIcon(true)
                binding.setIconRes(it)
                // With an icon, the drawable's intrinsic width is added to the measured root
                // width. Example: root 200, icon 24, giving 224.
                contentWidth = (ResourcesCompat.getDrawable(
                    binding.root.resources,
                    it,
                    null
                )?.intrinsicWidth ?: 0) + binding.root.measuredWidth
            } ?: run {
                binding.setHasIcon(false)
                binding.imgIcon.measure(0, 0)
                // Without an icon, the icon view's width and dpToPx(8f) are taken off the root
                // width. Example: root 260, icon view 24 and 16 px, giving 220.
                contentWidth =
                    binding.root.measuredWidth - binding.imgIcon.measuredWidth - ApiErrorTypeResolver.dpToPx(8f)
            }
            // This caps the width at the screen width less dpToPx(40f). Example: if
            // getScreenWidth() is 1080 and dpToPx(40f) is 120, a width of 1000 becomes 960.
            if (contentWidth > ApiErrorTypeResolver.getScreenWidth() - ApiErrorTypeResolver.dpToPx(40f)) {
                contentWidth = ApiErrorTypeResolver.getScreenWidth() - ApiErrorTypeResolver.dpToPx(40f)
            }
            return binding.root
        }
        return null
    }

    /**
     * This is the full teardown. It removes this anchor's map entry and detaches both listeners,
     * so no callback can reshow the window afterwards.
     */
    override fun dismiss() {
        if (PopupWindowUtil.windows.containsKey(anchor.hashCode())) {
            PopupWindowUtil.windows.remove(anchor.hashCode())
        }
        anchor.viewTreeObserver.removeOnScrollChangedListener(
            scrollListener
        )
        anchor.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.dismiss()
    }

    /**
     * true runs the overridden dismiss(). false calls PopupWindow's own dismiss, which hides the
     * window but keeps its map entry and listeners so they can reshow it.
     */
    fun dismissWindow(isDismiss: Boolean = true) {
        if (isDismiss) {
            dismiss()
        } else {
            super.dismiss()
        }
    }

    /**
     * Expects construction to have built the content. It fixes the width and offsets, then
     * replaces any earlier window for the same anchor key. The earlier window's dismiss() removes
     * its entry before this one is stored.
     */
    fun show() {
        width = contentWidth
        activeAnchor = anchor
        // Offset by half the width difference to centre over the anchor, e.g. content 300, anchor
        // 100 gives -100. It is positive when the anchor is the wider one.
        xOffset = (anchor.width - contentWidth) / 2
        // This keeps a fixed gap of dpToPx(8f) between the anchor and the bubble.
        yOffset = ApiErrorTypeResolver.dpToPx(8f)
        if (PopupWindowUtil.windows.containsKey(anchor.hashCode())) {
            val memoryPopupWindow = PopupWindowUtil.windows[anchor.hashCode()]
            memoryPopupWindow?.dismissWindow()
        }
        PopupWindowUtil.windows[anchor.hashCode()] = this
        showAsDropDown(anchor, xOffset, yOffset, Gravity.START)
    }

    /**
     * Every show and reshow path goes through here. A one-shot pre-draw listener resizes the
     * window to contentWidth by the measured height and then removes itself. The anchor listeners
     * are removed before being re-added so that repeated reshows do not stack them.
     */
    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        contentView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    contentHeight = contentView.measuredHeight
                    update(contentWidth, contentHeight)

                    contentView.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            }
        )
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        anchor.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        anchor.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        anchor.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        anchor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The window stays WRAP_CONTENT until show() sets its width. The lifecycle observer is
     * attached only when an owner is given, and PopupWindowUtil passes the fragment's
     * viewLifecycleOwner.
     */
    init {
        contentView = createContentView(msg, fragment.context, drawable, integer, onclick)
        height = WRAP_CONTENT
        width = WRAP_CONTENT
        isOutsideTouchable = false
        animationStyle = R.style.PopupAnimation
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        setBackgroundDrawable(ColorDrawable(0))
        elevation = 1.0f
        owner?.lifecycle?.let {
            it.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // Cleans up whether showing or hidden, so no registered window stays in the
                    // map here.
                    run {
                        if (PopupWindowUtil.windows.containsKey(anchor.hashCode())) {
                            PopupWindowUtil.windows.remove(anchor.hashCode())
                        }
                        anchor.viewTreeObserver.removeOnScrollChangedListener(
                            scrollListener
                        )
                        anchor.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                        dismissWindow()
                    }
                }

                // On pause the window is only hidden and the scroll listener is dropped. The
                // layout listener and the map entry stay, so the window can return.
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    if (isShowing) {
                        dismissWindow(false)
                    }
                    anchor.viewTreeObserver.removeOnScrollChangedListener(
                        scrollListener
                    )
                }

                // Mirrors the layout listener without the on-screen test. When this fragment is on
                // top, it reshows a hidden registered window and reattaches the scroll listener;
                // otherwise it hides the window and detaches that listener.
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    var shouldDismiss = false
                    if (fragment.parentFragment == null && isShowing) {
                        dismissWindow()
                    }
                    fragment.parentFragment?.let {
                        it.childFragmentManager.let { fragmentManager ->
                            val topFragment = fragmentManager.fragments[fragmentManager.fragments.size - 1]

                            if (topFragment.hashCode() == fragment.hashCode()) {
                                activeAnchor?.takeIf { savedAnchor ->
                                    PopupWindowUtil.windows.containsKey(savedAnchor.hashCode())
                                }?.let { memoryAnchor ->
                                    val memoryPopupWindow =
                                        PopupWindowUtil.windows[anchor.hashCode()]
                                    if (memoryPopupWindow != null && !memoryPopupWindow.isShowing) {
                                        memoryPopupWindow.showAsDropDown(
                                            memoryAnchor,
                                            memoryPopupWindow.xOffset,
                                            memoryPopupWindow.yOffset,
                                            Gravity.START
                                        )
                                    }
                                }
                            } else {
                                shouldDismiss = true
                            }
                        }
                        if (shouldDismiss) {
                            dismissWindow(false)
                            anchor.viewTreeObserver.removeOnScrollChangedListener(
                                scrollListener
                            )
                        } else {
                            anchor.viewTreeObserver.removeOnScrollChangedListener(
                                scrollListener
                            )
                            anchor.viewTreeObserver.addOnScrollChangedListener(
                                scrollListener
                            )
                        }
                    }
                }
            })
        }
    }
}
