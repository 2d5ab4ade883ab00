/*
 * A FrameLayout that inflates the fading_toast layout into itself and keeps a reference to its
 * toast_text TextView. The @JvmOverloads constructor lets it be created from code or from XML.
 */
package com.dorritor.circle.architecture.widget.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.fastretailing.renleria.R

class FadingToast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val toastText: TextView

    init {
        // With attachToRoot true, inflate returns this FrameLayout, so the lookup searches the
        // inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.fading_toast, this, true)
        toastText = view.findViewById<TextView>(R.id.toast_text)
    }

    companion object {
    }
}
