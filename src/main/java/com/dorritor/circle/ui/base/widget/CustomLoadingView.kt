package com.dorritor.circle.ui.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The app's loading animation: a spinner that keeps turning while it is shown.
 */
class CustomLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
    }
}
