package com.dorritor.circle.ui.base.widget.customspinner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The anchor of the profile form's drop-down lists (gender, height); the rows are PopupSpinnerAdapter's.
 */
class CustomPopupSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
