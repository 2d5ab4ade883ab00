/*
 * Inflates a snackbar layout into this FrameLayout and keeps its message TextView and action
 * Button. Both references are assigned once in init and never replaced, and nothing here sets
 * their text or click handling.
 */
package com.dorritor.circle.architecture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.fastretailing.renleria.R

class FadingSnackbar(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private val snackbarText: TextView
    private val snackbarAction: Button

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.fading_snackbar_layout, this, true)
        // The inflated layout must contain views with these ids; otherwise the
        // non-null properties fail construction.
        snackbarText = view.findViewById<TextView>(R.id.snackbar_text)
        snackbarAction = view.findViewById<Button>(R.id.snackbar_action)
    }

    companion object
}
