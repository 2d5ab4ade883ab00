package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.core.content.ContextCompat as ColorCompat
import app.databinding.SettingsRowBinding
import androidx.core.content.res.ResourcesCompat as FontLoader
import app.support.ApiErrorMapper
import com.fastretailing.renleria.R
import kotlin.math.abs

/**
 * Anchors [PopupWindow] to anchor view
 * Must call [dismiss] when no longer needed
 */
class AnchoredPopupWindow(
    private val anchor: View,
    private val fragment: Fragment,
    icon: Int?,
    bgBorder: Drawable?,
    msg: String,
    onclick: () -> Unit,
    viewLifecycleOwner: LifecycleOwner?,
) : PopupWindow() {

    private var popupWidth = 0
    private var popupHeight = 0
    private var dropDownView: View? = null
    private var xOffset = 0
    private var yOffset = 0

    /**
     * Both listeners hold this popup and are attached to the anchor's tree; they must be removed
     * on dismissal or the anchor keeps the popup alive.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        repositionOnLayout(this)
    }

    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        repositionOnScroll(this)
    }

    init {
        contentView = createContentView(msg, fragment.context, bgBorder, icon, onclick)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        animationStyle = R.style.PopupAnimation

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        elevation = 1f

        // Without a lifecycle owner no observer is added and nothing dismisses the popup
        // automatically; dismiss must then be called by hand.
        viewLifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                run {
                    // Remove popup from registry
                    if (PopupRegistry.popups.containsKey(anchor.hashCode())) {
                        PopupRegistry.popups.remove(anchor.hashCode())
                    }
                    // Remove scroll listener
                    anchor.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
                    anchor.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

                    // Destroy takes the full path, dropping the registry entry and both listeners
                    // so nothing outlives the view.
                    dismissPopup(true)
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                if (isShowing) {
                    // Pause hides without unregistering, so a resume can re-show the popup from
                    // the registry.
                    dismissPopup(false)
                }
                anchor.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // Check if current hosting fragment is a root of its NavHost
                if (fragment.parentFragment == null) {
                    // If the anchor is on a root frag and the popup is showing, we dismiss it
                    if (isShowing) {
                        dismissPopup(true)
                    }
                }

                fragment.parentFragment?.let {
                    // For root fragments that are using ChildFragment
                    // Check if target fragment is part of the hosting fragment backstack
                    it.childFragmentManager?.let { fragmentManager ->
                        // Getting the fragment manager backstack
                        val topFragment =
                            fragmentManager.fragments[fragmentManager.fragments.size - 1]
                        // If top fragment hashcode != anchor fragment hashcode,
                        // target fragment is not the current fragment in backstack
                        if (topFragment.hashCode() != fragment.hashCode()) {
                            // dismiss popup
                            dismissPopup(false)
                            // Remove a registered scroll listener
                            anchor.viewTreeObserver.removeOnScrollChangedListener(
                                scrollChangedListener,
                            )
                            // Returning here skips re-adding the scroll listener, so a popup under
                            // a covered fragment stays hidden until a later resume finds its
                            // fragment on top again.
                            return
                        } else {
                            dropDownView?.let { view ->
                                if (PopupRegistry.popups.containsKey(view.hashCode())) {
                                    // Membership is tested with the drop-down view's hash but the
                                    // lookup uses the anchor's; both name the same view because
                                    // showAtAnchor sets dropDownView to the anchor.
                                    val window = PopupRegistry.popups[anchor.hashCode()]
                                    if (window != null && !window.isShowing) {
                                        window.showAsDropDown(
                                            view,
                                            window.xOffset,
                                            window.yOffset,
                                            Gravity.START,
                                        )
                                    }
                                }
                            }

                            // Remove a registered scroll listener and add to it
                            anchor.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
                            anchor.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
                        }
                    }
                }
            }
        })
    }

    private fun createContentView(
        msg: String,
        context: Context?,
        bgBorder: Drawable?,
        icon: Int?,
        onclick: () -> Unit,
    ): View? {
        // A detached fragment has no context; the content view is then null and nothing is
        // inflated.
        return context?.let { ctx ->
            val inflater = LayoutInflater.from(ctx)
            val binding = DataBindingUtil.inflate<SettingsRowBinding>(
                inflater,
                R.layout.window_popupwindow,
                null,
                false,
            )

            // Clicking dismisses fully before running the action, so the action cannot see this
            // popup still registered.
            binding.root.setOnClickListener {
                dismissPopup(true)
                onclick.invoke()
            }

            val hint = bgBorder ?: ColorCompat.getDrawable(
                ctx,
                R.drawable.bg_green_border_popwindow,
            )
            binding.contentLayout.background = hint
            binding.titleText.text = msg
            binding.root.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED,
            )

            icon?.let {
                binding.setVisible(true)
                binding.setLevel(it)
                val drawable = FontLoader.getDrawable(
                    binding.root.resources,
                    it,
                    null,
                )
                // only applies width of icon whenever available
                popupWidth =
                    (drawable?.intrinsicWidth ?: 0) + binding.root.measuredWidth
            } ?: kotlin.run {
                binding.setVisible(false)
                // The hidden icon is measured on its own so its width can still be subtracted from
                // the row's measured width.
                binding.iconImage.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED,
                )
                // leave out the hidden icon's width and its gap
                popupWidth = binding.root.measuredWidth -
                        binding.iconImage.measuredWidth -
                        ApiErrorMapper.dpToPx(8f)
            }

            // Caps the width at screen width minus 40dp, leaving 20dp of margin each side when
            // centred.
            if (popupWidth > (ApiErrorMapper.getScreenWidth() - ApiErrorMapper.dpToPx(40f))) {
                popupWidth =
                    (ApiErrorMapper.getScreenWidth() - ApiErrorMapper.dpToPx(40f))
            }

            binding.root
        }
    }

    /**
     * Dismisses [AnchoredPopupWindow] from the screen
     * Removes anchor from the registry and
     * Also removes scroll change listener
     */
    override fun dismiss() {
        if (PopupRegistry.popups.containsKey(anchor.hashCode())) {
            PopupRegistry.popups.remove(anchor.hashCode())
        }
        anchor.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        anchor.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.dismiss()
    }

    /**
     * Performs the popup dismissal
     * @param isDestroyed - Representing if the anchor fragment is in destroyed state
     * Removes anchor from the registry only when [isDestroyed] is true
     */
    fun dismissPopup(isDestroyed: Boolean) {
        if (isDestroyed) {
            // Full dismiss clears the registry entry and both listeners.
            dismiss()
        } else {
            // Bypasses the override so the registry entry and listeners stay for a later re-show.
            super.dismiss()
        }
    }

    fun setPopupHeight(height: Int) {
        popupHeight = height
    }

    fun getPopupHeight() = popupHeight

    fun getPopupWidth() = popupWidth

    fun getDropDownView() = dropDownView

    fun getXOffset() = xOffset

    fun getYOffset() = yOffset

    fun showAtAnchor() {
        width = popupWidth
        anchor.let {
            dropDownView = it
            // Centres the popup over the anchor, e.g. popup 300px and anchor 100px give (100 -
            // 300) / 2 = -100.
            xOffset = (it.width - popupWidth) / 2
            // The 8dp drop below the anchor is stored so later re-shows from the registry reuse
            // the same offsets.
            yOffset = ApiErrorMapper.dpToPx(8f)

            // Only one popup is kept per anchor hash; an older one is fully dismissed, which also
            // clears its listeners and registry entry, before this one takes its place.
            if (PopupRegistry.popups.containsKey(anchor.hashCode())) {
                val existingPopup = PopupRegistry.popups[anchor.hashCode()]
                existingPopup?.dismissPopup(true)
                PopupRegistry.popups[anchor.hashCode()] = this
            } else {
                PopupRegistry.popups[anchor.hashCode()] = this
            }

            showAsDropDown(
                it,
                xOffset, yOffset,
                Gravity.START,
            )
        }
    }

    override fun showAsDropDown(anchor: View, xOff: Int, yOff: Int, gravity: Int) {
        // Width was measured at construction, but the final height is known only after layout, so
        // the popup is resized once on the first pre-draw and the listener then removes itself.
        contentView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // Runs before the next draw, once the content has been measured.
            override fun onPreDraw(): Boolean {
                setPopupHeight(contentView.measuredHeight)
                update(getPopupWidth(), getPopupHeight())
                contentView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

        super.showAsDropDown(anchor, xOff, yOff, gravity)
        // Removing before adding keeps each listener registered once when the popup is shown again
        // from a scroll, layout or resume callback.
        anchor.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        anchor.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        anchor.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        anchor.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    companion object {
        private fun repositionOnScroll(popupWindow: AnchoredPopupWindow) {
            popupWindow.fragment.parentFragment?.childFragmentManager?.let { fragmentManager ->
                // Getting the fragment manager backstack
                val topFragment = fragmentManager.fragments[fragmentManager.fragments.size - 1]
                // If top fragment hashcode != anchor fragment hashcode,
                // target fragment is not the current fragment in backstack
                if (topFragment.hashCode() != popupWindow.fragment.hashCode()) {
                    // dismiss popup
                    popupWindow.dismissPopup(false)
                    // Returning skips the bounds check, so the popup stays hidden while another
                    // fragment is on top.
                    return
                } else {
                    popupWindow.dropDownView?.let { view ->
                        if (PopupRegistry.popups.containsKey(view.hashCode())) {
                            val existingPopup = PopupRegistry.popups[popupWindow.anchor.hashCode()]
                            if (existingPopup != null && !existingPopup.isShowing) {
                                existingPopup.showAsDropDown(
                                    view,
                                    existingPopup.xOffset,
                                    existingPopup.yOffset,
                                    Gravity.START,
                                )
                            }
                        }
                    }
                }
            }

            val location = IntArray(2)
            popupWindow.anchor.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]

            // If anchor's Y is out of upper or lower bounds, or
            // If anchor's Y is out of the popup's bounds or width
            // dismiss popup
            if (y < 0 ||
                    ApiErrorMapper.getScreenHeight() - y <=
                    popupWindow.contentView.measuredHeight ||
                    x < 0 ||
                    x >= ApiErrorMapper.getScreenWidth()

            ) {
                // Non-destroying dismissal keeps the registry entry, so a later scroll can bring
                // the same popup back once the anchor is in view.
                popupWindow.dismissPopup(false)
            } else {
                // show popup only if it was dismissed as preventive from showing
                popupWindow.dropDownView?.let {
                    if (PopupRegistry.popups.containsKey(it.hashCode())) {
                        val existingPopup = PopupRegistry.popups[popupWindow.anchor.hashCode()]
                        if (existingPopup != null && !existingPopup.isShowing) {
                            existingPopup.showAsDropDown(
                                it,
                                existingPopup.xOffset,
                                existingPopup.yOffset,
                                Gravity.START,
                            )
                        }
                    }
                }
            }
        }

        private fun repositionOnLayout(popupWindow: AnchoredPopupWindow) {
            // Check if current hosting fragment is a root of its NavHost
            if (popupWindow.fragment.parentFragment == null) {
                // If the anchor is on a root frag and the popup is showing, we dismiss it
                if (popupWindow.isShowing) {
                    popupWindow.dismissPopup(true)
                }
            }

            popupWindow.fragment.parentFragment?.childFragmentManager?.let { fragmentManager ->
                // Getting the fragment manager backstack
                val topFragment = fragmentManager.fragments[fragmentManager.fragments.size - 1]
                // If top fragment hashcode != anchor fragment hashcode,
                // target fragment is not the current fragment in backstack
                if (topFragment.hashCode() != popupWindow.fragment.hashCode()) {
                    // dismiss popup
                    popupWindow.dismissPopup(false)
                    // Remove a registered scroll listener
                    popupWindow.anchor.viewTreeObserver.removeOnScrollChangedListener(
                        popupWindow.scrollChangedListener,
                    )
                    return
                }

                val location = IntArray(2)
                popupWindow.anchor.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]

                // If anchor's Y is out of upper or lower bounds, or
                // If anchor's Y is out of the popup's bounds or width
                // dismiss popup
                if (y < 0 ||
                        ApiErrorMapper.getScreenHeight() - y <=
                        popupWindow.contentView.measuredHeight ||
                        x < 0 ||
                        x >= ApiErrorMapper.getScreenWidth()

                ) {
                    // The scroll listener is dropped as well, so only a later layout pass can
                    // bring this popup back.
                    popupWindow.dismissPopup(false)
                    // Remove scroll listener
                    popupWindow.anchor.viewTreeObserver.removeOnScrollChangedListener(
                        popupWindow.scrollChangedListener,
                    )
                } else {
                    // show popup only if it was dismissed as preventive from showing
                    popupWindow.dropDownView?.let {
                        if (PopupRegistry.popups.containsKey(it.hashCode())) {
                            val existingPopup =
                                PopupRegistry.popups[popupWindow.anchor.hashCode()]
                            if (existingPopup != null && !existingPopup.isShowing) {
                                existingPopup.showAsDropDown(
                                    it,
                                    existingPopup.xOffset,
                                    existingPopup.yOffset,
                                    Gravity.START,
                                )
                            }
                        }
                    }
                    popupWindow.anchor.viewTreeObserver.removeOnScrollChangedListener(
                        popupWindow.scrollChangedListener,
                    )
                    popupWindow.anchor.viewTreeObserver.addOnScrollChangedListener(
                        popupWindow.scrollChangedListener,
                    )
                }
            }
        }
    }
}
