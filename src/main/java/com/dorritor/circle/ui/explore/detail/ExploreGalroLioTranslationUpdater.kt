/*
 * On each animation frame, moves the TextView held in the Ref sideways by the animator's current
 * Int value; both casts throw if those types differ.
 */
package com.dorritor.circle.ui.explore.detail

import android.animation.ValueAnimator
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class ExploreGalroLioTranslationUpdater(
    private val textViewRef: Ref.ObjectRef<*>
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val textView = textViewRef.element as TextView
        val updatedValue = animation.animatedValue as Int
        textView.translationX = updatedValue.toFloat()
    }
}
