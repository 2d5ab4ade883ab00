/*
 * Inflates a data-bound color-chip layout. setColors either shows a group with a top and bottom
 * color or, when neither color is given, shows secondView instead. Each half is tinted by
 * recoloring the outer layer of a layered semicircle drawable. The exact string "#F7F7F7" instead
 * gets a fixed white chip drawable.
 */
package com.dorritor.circle.architecture.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.GroupedItemBinding
import com.fastretailing.renleria.R
import logging.Logger

class ColorTipsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: GroupedItemBinding

    init {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_color_filter_tips,
            this, true
        )

    }

    fun setColors(topColor: String?, bottomColor: String?) {
        // A null color alone falls back to #F4F4F4. An empty one makes Color.parseColor throw,
        // which the catch logs, leaving the untinted semicircle.
        if (topColor.isNullOrEmpty() && bottomColor.isNullOrEmpty()) {
            binding.group.visibility = View.GONE
            binding.secondView.visibility = View.VISIBLE
        } else {
            binding.group.visibility = View.VISIBLE
            binding.secondView.visibility = View.GONE
            // Top and bottom use separate try blocks, so a failure on one half still lets the
            // other be colored.
            try {
                // The comparison is exact and case-sensitive, so "#f7f7f7" takes the tinting path.
                if (topColor == "#F7F7F7") {
                    binding.dividerView.setBackgroundResource(R.drawable.ic_color_chip_white_top)
                } else {
                    // mutate() gives this view its own drawable state, so recoloring leaves other
                    // users of the resource unchanged. The casts expect a LayerDrawable whose
                    // outer layer is a GradientDrawable.
                    binding.dividerView.setBackgroundResource(R.drawable.bg_top_semicircle)
                    (binding.dividerView.background.mutate() as LayerDrawable)
                        .findDrawableByLayerId(R.id.outer)
                        .apply {
                            (this as GradientDrawable).apply {
                                setColor(ColorStateList.valueOf(Color.parseColor(topColor ?: "#F4F4F4")))
                                invalidateSelf()
                            }
                        }
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
            try {
                if (bottomColor == "#F7F7F7") {
                    binding.firstView.setBackgroundResource(R.drawable.ic_color_chip_white_bottom)
                } else {
                    binding.firstView.setBackgroundResource(R.drawable.bg_bottom_semicircle)
                    (binding.firstView.background.mutate() as LayerDrawable)
                        .findDrawableByLayerId(R.id.outer)
                        .apply {
                            (this as GradientDrawable).apply {
                                setColor(ColorStateList.valueOf(Color.parseColor(bottomColor ?: "#F4F4F4")))
                                invalidateSelf()
                            }
                        }
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    companion object
}
