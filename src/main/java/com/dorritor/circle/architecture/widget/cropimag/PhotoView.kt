package com.dorritor.circle.architecture.widget.cropimag

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The gallery screens' preview image. Callers set its bitmap and read its image matrix and
 * drawable, as on any ImageView.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr)
