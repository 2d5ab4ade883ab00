package app.widget

import android.graphics.drawable.Animatable
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Shows [drawableRes] and, when it is an animated drawable, starts its animation.
 */
fun ImageView.setAnimatedImageDrawable(@DrawableRes drawableRes: Int) {
    setImageResource(drawableRes)
    (drawable as? Animatable)?.start()
}
