package com.dorritor.circle.architecture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.updatePadding

/**
 * A tip bubble holding one line of text; callers set its text, background and padding and show or
 * hide it.
 */
class TutorialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tipText = TextView(context).also { addView(it) }

    fun changeTutorialVisible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setMaxLines(maxLines: Int) {
        tipText.maxLines = maxLines
    }

    fun setBackground(@DrawableRes drawableRes: Int) {
        tipText.setBackgroundResource(drawableRes)
    }

    fun setPaddingHorizontal(padding: Int) {
        tipText.updatePadding(left = padding, right = padding)
    }

    // marginBottom = false drops the space under the tip
    fun setTip(@StringRes textRes: Int, marginBottom: Boolean = true) {
        tipText.setText(textRes)
        if (!marginBottom) (tipText.layoutParams as? MarginLayoutParams)?.let {
            it.bottomMargin = 0
            tipText.layoutParams = it
        }
    }
}
