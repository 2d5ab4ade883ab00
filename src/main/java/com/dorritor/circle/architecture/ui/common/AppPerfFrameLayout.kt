package com.dorritor.circle.architecture.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root layout of the screens whose first drawing is measured; it lays out as a FrameLayout.
 */
class AppPerfFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
