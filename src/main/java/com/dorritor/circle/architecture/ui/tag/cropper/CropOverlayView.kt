package com.dorritor.circle.architecture.ui.tag.cropper

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer over a photo that holds the brand tags placed on it; tags are laid out in it by their
 * margins and gravity.
 */
class CropOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
