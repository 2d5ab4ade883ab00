package popup

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment

/**
 * An in-memory popup registry to keep the popup list accessible
 */
object PopupRegistry {

    /**
     * Keyed by the anchor view's hashCode, so each anchor has at most one popup; entries persist
     * until a full dismissal removes them.
     */
    val popups = mutableMapOf<Int, AnchoredPopupWindow>()

    /**
     * Safely dismiss active popup based from [anchor] and remove from registry
     */
    fun dismissForAnchor(anchor: View) {
        if (popups.containsKey(anchor.hashCode())) {
            // dismissPopup(true) already removes the entry; the following remove is then a no-op.
            popups[anchor.hashCode()]?.dismissPopup(true)
            popups.remove(anchor.hashCode())
        }
    }

    /**
     * Shows a popup  [AnchoredPopupWindow] over the [anchor]
     * @param fragment - Fragment being host of the anchor.
     * @param anchor - [View] reference to show the popup over
     * @param msg - popup text
     * @param onclick - action to perform when the popup is clicked
     * @param icon - Optional - Icon to render on the left of the popup box
     */
    fun show(
        fragment: Fragment,
        anchor: View,
        msg: String,
        onclick: () -> Unit = { },
        icon: Int? = null,
        bgBorder: Drawable? = null,
    ) {
        // Posting defers creation until the anchor has been laid out, so its width is known when
        // centring the popup.
        anchor.post {
            if (fragment.view == null) return@post
            showPopupOnAnchor(anchor, fragment, icon, bgBorder, msg, onclick)
        }
    }

    /**
     * Builds an [AnchoredPopupWindow] popup and shows it
     * @param anchor - reference view to show the popup over
     * @param fragment - hosting current Fragment
     * @param msg - popup text
     * @param onclick - action to perform when the popup is clicked
     */
    private fun showPopupOnAnchor(
        anchor: View,
        fragment: Fragment,
        icon: Int?,
        bgBorder: Drawable?,
        msg: String,
        onclick: () -> Unit,
    ) {
        // The fragment's view lifecycle is passed so the popup is hidden on pause and removed when
        // the view is destroyed.
        AnchoredPopupWindow(
            anchor,
            fragment,
            icon,
            bgBorder,
            msg,
            onclick,
            fragment.viewLifecycleOwner,
        ).showAtAnchor()
    }
}
