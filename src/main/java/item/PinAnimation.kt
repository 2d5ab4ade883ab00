package item

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** Shows the pin animation and plays it. */
fun LottieAnimationView.revealPin() {
    visibility = View.VISIBLE
    playAnimation()
}

/** Stops the pin animation and hides it. */
fun LottieAnimationView.hidePin() {
    cancelAnimation()
    visibility = View.GONE
}
