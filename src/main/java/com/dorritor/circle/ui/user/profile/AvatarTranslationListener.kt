/*
 * Shifts the referenced TextView horizontally by each animated Int value; for example, 40 becomes
 * translationX 40f.
 */
package com.dorritor.circle.ui.user.profile

import android.animation.ValueAnimator
import android.widget.TextView
import kotlin.jvm.internal.Ref

class AvatarTranslationListener(private val textRef: Ref.ObjectRef<*>) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator?) {
    (textRef.element as TextView).translationX = animation?.animatedValue as Int * 1f
  }
}
