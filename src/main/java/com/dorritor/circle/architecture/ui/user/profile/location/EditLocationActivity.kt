/*
 * Hosts one location-editing fragment in a frame container and hides the soft keyboard when a tap
 * lands outside the focused text field. onCreate builds the layout, then passes the "KEY_LOCATION"
 * extra, or an empty string, to the fragment. Every touch is dispatched normally first. The
 * outside-tap check runs only on a press while an EditText has focus, and it returns early for
 * taps on the visible cancel controls or the location list.
 */
package com.dorritor.circle.architecture.ui.user.profile.location

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrameBinding
import app.extensions.findFragmentById
import app.extensions.hideSoftInputFromView
import app.extensions.replaceFragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseActivity
import kotlin.math.abs

class EditLocationActivity : NewBaseActivity() {

    companion object

    /**
     * Coordinates of the latest press, recorded in dispatchTouchEvent just before the outside-tap
     * check reads them.
     */
    private var downX = 0f
    private var downY = 0f

    private lateinit var binding: FrameBinding

    override fun getContainerId() = binding.frame.id

    override fun findContentFragment() =
        findFragmentById(getContainerId())

    private fun initViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, true) {
            onBackPressed()
        }
        // Must run before anything reads binding, including getContainerId and
        // showLocationFragment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_location)
        initViews()
        // An extra that is present but null also falls back to an empty location.
        if (intent.hasExtra("KEY_LOCATION")) {
            showLocationFragment(intent.getStringExtra("KEY_LOCATION") ?: "")
        } else {
            showLocationFragment("")
        }
    }

    private fun showLocationFragment(location: String) {
        replaceFragment(binding.frame.id, EditLocationFragment.newInstance(location))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Child views handle the event first, so the focus and visibility checks below see the
        // state after the touch was handled.
        val ret = super.dispatchTouchEvent(event)
        val v = currentFocus
        if (v is EditText && event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
            hideKeyboardIfTouchedOutside(v, event)
        }
        return ret
    }

    private fun hideKeyboardIfTouchedOutside(view: View, event: MotionEvent) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = event.x
        val y = event.y
        // The cancel text view is excluded on every SDK level except P.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            val cvCancelSearch = findViewById<TextView>(R.id.chooseLocationTvCancel)
            if (cvCancelSearch != null && cvCancelSearch.visibility == View.VISIBLE) {
                val locationCvCancel = IntArray(2)
                cvCancelSearch.getLocationInWindow(locationCvCancel)
                // Each area check uses the view's window position plus its size. The y bounds are
                // inclusive and the x bounds exclusive.
                if (y >= locationCvCancel[1] && y <= (locationCvCancel[1] + cvCancelSearch.height)) {
                    if (x > locationCvCancel[0] && x < (locationCvCancel[0] + cvCancelSearch.width)) {
                        return
                    }
                }
            }
        }
        val cvCancel = findViewById<ImageView>(R.id.tv_profile_edit_location_cancel)
        if (cvCancel != null && cvCancel.visibility == View.VISIBLE) {
            val locationCvCancel = IntArray(2)
            cvCancel.getLocationInWindow(locationCvCancel)
            if (y >= locationCvCancel[1] && y <= (locationCvCancel[1] + cvCancel.height)) {
                if (x > locationCvCancel[0] && x < (locationCvCancel[0] + cvCancel.width)) {
                    return
                }
            }
        }
        // Taps inside the visible location list return early, so focus and keyboard stay as they
        // are.
        val rvLocation = findViewById<RecyclerView>(R.id.recyclerViewLocations)
        if (rvLocation != null && rvLocation.visibility == View.VISIBLE) {
            val locationRvLocation = IntArray(2)
            rvLocation.getLocationInWindow(locationRvLocation)
            if (y >= locationRvLocation[1] && y <= (locationRvLocation[1] + rvLocation.height)) {
                if (x > locationRvLocation[0] && x < (locationRvLocation[0] + rvLocation.width)) {
                    return
                }
            }
        }
        if ((abs(x - downX) + abs(y - downY)) < 20F) {
            // Converts the screen point into the field's parent coordinates. With rawX 300, the
            // field on screen at x 100 and left 40, w is 240, which counts as inside when 40 ≤ 240
            // ≤ right.
            val w = event.rawX + view.left - location[0]
            val h = event.rawY + view.top - location[1]
            if (w < view.left || w > view.right || h < view.top || h > view.bottom) {
                // Hides the keyboard and clears focus only when the point falls outside the
                // field's bounds.
                hideSoftInputFromView(view)
                view.clearFocus()
            }
        }
    }
}
