package com.dorritor.circle.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that keeps the state of the touch in progress for its screen: whether the gesture is
 * still a tap (eventOnSize) and where it started (firstX, firstY).
 */
open class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    var eventOnSize = false
    var firstX = 0f
    var firstY = 0f
}
