package com.dorritor.circle.extension

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import ui.common.ClickThrottle
import ui.common.HighlightTouchListener
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.OnVisibilityChangeListener as KeyboardListener
import com.dorritor.circle.extension.getScreenHeight
import org.jetbrains.anko.sdk25.coroutines.onClick

fun View.resetView() {
    HighlightTouchListener(this)
}

fun View.isAboveScreenBottom(bottomOffset: Int): Boolean {
    val location = intArrayOf(0, 0)
    getLocationInWindow(location)
    val bottomLocation = location[1] + height
    // True only when the whole view, bottom edge included, sits at least bottomOffset px above the
    // screen bottom.
    return bottomLocation <= context.getScreenHeight() - bottomOffset
}

fun View.isTopAboveScreenBottom(bottomOffset: Int): Boolean {
    val location = intArrayOf(0, 0)
    getLocationInWindow(location)
    val topLocation = location[1]
    // Checks only the top edge, so a view partly below the cutoff still counts.
    return topLocation <= context.getScreenHeight() - bottomOffset
}

/**
 * Sets an onclick listener which avoids performing the action again in rapid succession.
 *
 * @param intervalMillis - the amount of time that needs to have elapsed before a subsequent click
 * action is performed
 * @param click - func to run if enough time has passed since this view was last clicked
 */
fun View.onClickWithAvoidRapidAction(intervalMillis: Int, click: () -> Unit) {
    onClick {
        ClickThrottle.runIfIntervalPassed(intervalMillis, click)
    }
}

/**
 * Sets an onclick listener which avoids performing the action again if it has been recently
 * performed.
 *
 * @param click - func to run if enough time has passed since this view was last clicked
 */
fun View.onClickWithAvoidRapidAction(click: () -> Unit) {
    onClick {
        ClickThrottle.runIfNotRecentlyClicked(click)
    }
}

fun View.animateBackgroundFlash(duration: Long = 100L, flashDuration: Long = 1000L, delay: Long = 400L) {
    // Animates the "backgroundColor" property via setBackgroundColor, replacing any existing
    // background drawable.
    val colorAnimation = ObjectAnimator.ofInt(
            this, "backgroundColor",
            context.getColor(R.color.very_light_pink_alpha_0),
            context.getColor(R.color.very_light_pink_alpha_30)
    )
    colorAnimation.duration = duration
    // Colours must be interpolated per ARGB channel; the default int evaluator would blend the
    // packed values into unrelated colours.
    colorAnimation.setEvaluator(ArgbEvaluator())
    colorAnimation.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator?) {}
        override fun onAnimationEnd(p0: Animator?) {
            // Once the fade-in ends, waits delay ms and then fades back out over flashDuration ms.
            postDelayed(ColorFlashRunnable(this@animateBackgroundFlash, flashDuration), delay)
        }
        override fun onAnimationCancel(p0: Animator?) {}
        override fun onAnimationStart(p0: Animator?) {}
    })
    colorAnimation.start()
}

fun View.setOnKeyboardVisibilityListener(onVisibilityChangeListener: KeyboardListener) {
    // Runs on every global layout pass, so the listener may hear the same state many times and is
    // never removed here.
    viewTreeObserver.addOnGlobalLayoutListener {
        notifyKeyboardVisibility(this, onVisibilityChangeListener)
    }
}

// Treats the part of the root view hidden from the visible frame as the keyboard once it is taller than both bars.
private fun notifyKeyboardVisibility(view: View, listener: KeyboardListener) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    // Keyboard height is the root view height minus the visible frame height; e.g. 2000 px root
    // with a 1200 px frame gives 800 px.
    val keyboardHeight = view.rootView.height - (rect.bottom - rect.top)

    val toolbarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48F, view.resources.displayMetrics)
    val thanksBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50F, view.resources.displayMetrics)
    // Anything at or below 98 dp combined is treated as bars rather than a keyboard, so small
    // insets still report hidden.
    if (keyboardHeight > toolbarHeight + thanksBarHeight) {
        listener.onShowKeyboard(keyboardHeight)
        return
    }

    listener.onHideKeyboard()
}
