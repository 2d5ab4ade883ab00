/*
 * Gives a view a press highlight: touching down plays one fade animation, lifting or cancelling
 * plays the other, and a tap triggers the view's click on lift. The constructor installs a touch
 * listener that routes every event through handleTouchEvent. That method tracks this instance's
 * pressed flag and a global pressed-view count on MainActivity. The keyboard-hiding callback runs
 * on every event, and every event is consumed.
 */
package ui.common

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.fastretailing.renleria.R
import com.dorritor.circle.ui.main.MainActivity

class HighlightTouchListener(private val view: View,
                             private var pressed: Boolean = false,
                             hideKeyBoardOnClick: () -> Unit = { })
{

    companion object {
        private fun handleTouchEvent(
            hideKeyBoardOnClick: () -> Unit,
            instance: HighlightTouchListener,
            down: Animation,
            up: Animation,
            view: View,
            v: View,
            event: MotionEvent
        ): Boolean {
            hideKeyBoardOnClick()
            return when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    instance.pressed = true
                    MainActivity.pressedViewCount = MainActivity.pressedViewCount + 1
                    v.startAnimation(down)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (instance.pressed) {
                        // Dragging outside the view's bounds drops the highlight, so a later
                        // ACTION_UP neither animates nor clicks.
                        if (event.x < 0 || event.x > view.width ||
                            event.y < 0 || event.y > view.height) {
                            instance.pressed = false
                            v.startAnimation(up)
                        }
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // The count drops before the click check, so performClickIfTapped sees zero
                    // only when no other tracked view is still pressed.
                    MainActivity.pressedViewCount = MainActivity.pressedViewCount - 1
                    if (instance.pressed) {
                        v.startAnimation(up)
                        instance.performClickIfTapped(event, v)
                    }
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    instance.pressed = false
                    MainActivity.pressedViewCount = MainActivity.pressedViewCount - 1
                    v.startAnimation(up)
                    true
                }

                else -> true
            }
        }
    }

    init {
        val up = AnimationUtils.loadAnimation(view.context, R.anim.high_light_fade_in)
        val down = AnimationUtils.loadAnimation(view.context, R.anim.high_light_fade_out)
        this.view.setOnTouchListener { v, event ->
            handleTouchEvent(
                hideKeyBoardOnClick,
                this,
                down,
                up,
                view,
                v,
                event
            )
        }
    }

    // Clicks when the press lasted under 200 ms, or for a longer press only when no other tracked
    // view is still pressed; e.g. down at 1000 and up at 1150 clicks.
    private fun performClickIfTapped(motionEvent: MotionEvent, v : View) {
        if (motionEvent.action == MotionEvent.ACTION_UP &&
            (motionEvent.eventTime - motionEvent.downTime) < 200) {
            v.performClick()
        } else if (MainActivity.pressedViewCount == 0) {
            v.performClick()
        }
    }




}
