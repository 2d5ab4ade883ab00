package com.dorritor.circle.ui.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The text field of the caption, search and profile forms. The profile form keeps the state of
 * the touch in progress on it: whether the gesture is still a tap (eventOnSize) and where it
 * started (firstX, firstY).
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    var eventOnSize = false
    var firstX = 0f
    var firstY = 0f
}
