package com.dorritor.circle.architecture.ui.tag.cropper

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view in the tag layouts that holds the image being tagged; it lays out as a FrameLayout.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
