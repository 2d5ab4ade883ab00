/*
 * Reads a background drawable, two text colors and two strings from XML attributes. It then
 * inflates a toast layout into this FrameLayout and applies those values to the container and to
 * the start and end text views. The init block reads attributes before binding because bindViews
 * applies the stored fields, which are still 0 or null until readAttributes runs.
 */
package com.dorritor.circle.architecture.utils.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fastretailing.renleria.R
import app.navigation.StyleableAttrs

class CommonToast constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private lateinit var toastConstraintLayout: ConstraintLayout
    private lateinit var toastStartText: TextView
    private lateinit var toastEndText: TextView

    private var backgroundResId = 0
    private var startTextColor = 0
    private var endTextColor = 0
    private var startTextValue: String? = null
    private var endTextValue: String? = null

    init {
        readAttributes(attrs)
        bindViews()
    }

    private fun readAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, StyleableAttrs.COMMON_TOAST).apply {
            // Indices are positions in StyleableAttrs.COMMON_TOAST. A missing background falls
            // back to the black toast drawable, and missing colors fall back to white.
            backgroundResId = getResourceId(
                0,
                R.drawable.common_toast_black_background
            )
            // getString returns null for a missing attribute, and setting null text leaves that
            // view empty.
            startTextValue = getString(4)
            startTextColor = getColor(
                5,
                resources.getColor(R.color.white)
            )
            endTextValue = getString(1)
            endTextColor = getColor(
                2,
                resources.getColor(R.color.white)
            )
        }
    }

    private fun bindViews() {

        val view = LayoutInflater.from(
            context
        ).inflate(R.layout.common_toast_layout, this, true)

        toastConstraintLayout = view.findViewById(R.id.toast_constraint_layout)
        toastStartText = view.findViewById(R.id.toast_start_text)
        toastEndText = view.findViewById(R.id.toast_end_text)

        toastConstraintLayout.setBackgroundResource(backgroundResId)
        toastStartText.setTextColor(startTextColor)
        toastEndText.setTextColor(endTextColor)
        toastStartText.text = startTextValue
        toastEndText.text = endTextValue
    }

    companion object
}
