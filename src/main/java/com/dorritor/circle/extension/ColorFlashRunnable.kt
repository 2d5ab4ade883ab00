/*
 * Fades a view's background from a translucent pink colour resource to white over the given
 * duration whenever it runs, so it can be queued as a delayed task.
 */
package com.dorritor.circle.extension

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import com.fastretailing.renleria.R

internal class ColorFlashRunnable(private val view: View, private val duration: Long) : Runnable {
    override fun run() {
        val colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor",
                view.context.getColor(R.color.very_light_pink_alpha_30),
                view.context.getColor(R.color.white))
        colorAnimation.duration = duration
        // Without ArgbEvaluator the two colour ints would be interpolated as plain numbers, giving
        // wrong intermediate colours.
        colorAnimation.setEvaluator(ArgbEvaluator())
        colorAnimation.start()
    }
}
