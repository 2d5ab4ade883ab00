/*
 * A data-binding adapter that shows a list's size as a count on a text view, or hides the view
 * when the list is null or empty.
 */
package com.dorritor.circle.architecture.ui.explore.video

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

const val MAX_VIDEO_COUNT = 99

@BindingAdapter("dataList")
fun AppCompatTextView.setTextListSize(dataList: List<*>?) {
    if (dataList.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        // Sizes up to 99 show as digits, so 99 shows "99" and 100 shows "99+".
        if (dataList.size <= MAX_VIDEO_COUNT) {
            text = dataList.size.toString()
        } else {
            text = "99+"
        }
    }
}
