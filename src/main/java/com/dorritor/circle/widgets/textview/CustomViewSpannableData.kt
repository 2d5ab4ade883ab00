/*
 * Immutable holder for one styled text range; only the indices and type are required.
 */
package com.dorritor.circle.widgets.textview

import android.graphics.Typeface
import android.view.View

/**
 * Nullable fields default to null, so callers pass only the ones they use.
 */
class CustomViewSpannableData(
    val startIndex: Int,
    val endIndex: Int,
    val type: CustomViewSpannableType,
    val textColor: Int? = null,
    val urlLink: String? = null,
    val backGroundColor: Int? = null,
    val onclick: View.OnClickListener? = null,
    val typeface: Typeface? = null,
    val styleSpanValue: Int? = null
)
