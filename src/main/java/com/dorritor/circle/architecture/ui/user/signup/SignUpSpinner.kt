/*
 * Sign-up spinner that tracks whether its dropdown is open and reports opening and closing to an
 * OnSpinnerEventsListener. A click marks it open, and the next regain of window focus while open
 * counts as the dropdown closing. setSpinnerEventsListener must be called before the first click
 * or focus regain, since the listener is lateinit.
 */
package com.dorritor.circle.architecture.ui.user.signup

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import com.appsflyer.R

class SignUpSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.spinnerStyle,
    mode: Int = -1,
    popupTheme: Resources.Theme? = null
) : AppCompatSpinner(context, attrs, defStyleAttr, mode, popupTheme) {

    private var opened = false
    /**
     * Last position passed to either setSelection overload, starting at 0, used to detect a repeat
     * choice.
     */
    private var selectedPosition = 0

    private lateinit var mListener: OnSpinnerEventsListener

    fun isOpened(): Boolean {
        return opened
    }

    private fun onSpinnerClosed() {
        opened = false
        mListener.onSpinnerClosed(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isOpened()) {
            onSpinnerClosed()
        }
    }

    override fun performClick(): Boolean {
        // register that the Spinner was opened so we have a status indicator
        opened = true
        mListener.onSpinnerOpened(this)
        return super.performClick()
    }

    override fun setSelection(position: Int) {
        super.setSelection(position)
        // Re-selecting the current position still calls onItemSelected, with a null view and id 0,
        // so repeat choices reach the listener.
        if (position == selectedPosition) {
            onItemSelectedListener?.onItemSelected(this, null, position, 0)
        }
        selectedPosition = position
    }

    fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener) {
        mListener = onSpinnerEventsListener
    }

    override fun setSelection(position: Int, animate: Boolean) {
        super.setSelection(position, animate)
        if (position == selectedPosition) {
            onItemSelectedListener?.onItemSelected(this, null, position, 0)
        }
        selectedPosition = position
    }

    interface OnSpinnerEventsListener {
        fun onSpinnerOpened(spinner: Spinner)

        fun onSpinnerClosed(spinner: Spinner)
    }

}
