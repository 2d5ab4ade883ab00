/*
 * RecyclerView helpers: one turns off item animations, and the other adds a vertical divider
 * decoration drawn with a chosen drawable.
 */
package com.dorritor.circle.architecture.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dorritor.circle.R
import app.ui.list.DividerItemDecoration

fun RecyclerView.removeAnimatorOfRecyclerView() {
    itemAnimator?.apply {
        addDuration = 0
        changeDuration = 0
        removeDuration = 0
        // Change animations are a SimpleItemAnimator setting, so other animators only get zero
        // durations.
        if (this is SimpleItemAnimator) {
            supportsChangeAnimations = false
        }
    }
}

fun RecyclerView.addVerticalDivider(isShowLast: Boolean = true, bgId: Int = R.drawable.bg_dot_line_margin_16) {
    addItemDecoration(DividerItemDecoration(this.context, RecyclerView.VERTICAL, isShowLast).apply {
        // If the drawable resolves to null, setDivider is skipped but the decoration is still
        // added.
        ResourcesCompat.getDrawable(this@addVerticalDivider.resources, bgId, null)?.let {
            setDivider(it)
        }
    })
}
