/*
 * Wraps the outfit card layout in a ConstraintLayout that turns raw touches into single and double
 * taps through a GestureDetectorCompat and passes each to a replaceable callback. onTouchEvent
 * feeds every event to the detector, and TapGestureListener calls whichever lambda setOnSingleTap
 * or setOnDoubleTap last stored; both start as no-ops. setOutfitCardModel pushes the model into
 * the data binding and sets the nickname visibility and the image transition name. showAnimation
 * and hideAnimation play or cancel the Lottie overlay.
 */
package com.dorritor.circle.architecture.widget.outfitcard

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.fastretailing.renleria.R
import com.dorritor.circle.databinding.ComponentOutfitCardBinding

/**
 * Component to show an outfit card.
 */
class OutfitCardComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * One listener instance serves as the detector's gesture listener and, once init runs, as its
     * double-tap listener.
     */
    private val gestureListener = TapGestureListener()
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)
    private val binding = DataBindingUtil.inflate<ComponentOutfitCardBinding>(
            LayoutInflater.from(context), R.layout.component_outfit_card,
            this,
            true
    )
    val imageView: ImageView get() = binding.componentOutfitImage

    val lottieAnimation: LottieAnimationView get() = binding.lottieAnimationView

    /**
     * The defaults are no-ops, so taps that arrive before a setter is called are consumed without
     * effect.
     */
    private var singleTapListener: (MotionEvent) -> Unit = { ignoreSingleTap(it) }
    private var doubleTapListener: (MotionEvent) -> Unit = { ignoreDoubleTap(it) }

    init {
        // Registers the same listener for the double-tap callbacks that deliver
        // onSingleTapConfirmed and onDoubleTap.
        gestureDetector.setOnDoubleTapListener(gestureListener)
    }

    private fun ignoreSingleTap(event: MotionEvent) {}

    private fun ignoreDoubleTap(event: MotionEvent) {}

    inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true makes onTouchEvent report the down as handled, so the view keeps
         * receiving the rest of the gesture.
         */
        override fun onDown(e: MotionEvent) = true

        /**
         * The detector calls this only after the double-tap timeout passes with no second tap, so
         * a double tap never also fires the single-tap callback.
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            // The pressed state lasts only for the duration of the callback.
            isPressed = true
            singleTapListener.invoke(event)
            isPressed = false
            return true
        }

        override fun onDoubleTap(event: MotionEvent): Boolean {
            doubleTapListener.invoke(event)
            return true
        }
    }

    fun showAnimation() {
        binding.lottieAnimationView.run {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    fun hideAnimation() {
        binding.lottieAnimationView.run {
            cancelAnimation()
            visibility = View.GONE
        }
    }

    override fun onTouchEvent(event: MotionEvent) =
            when {
                // Events the detector does not consume fall back to ConstraintLayout's default
                // handling.
                gestureDetector.onTouchEvent(event) -> true
                else -> super.onTouchEvent(event)
            }

    fun setOnDoubleTap(doubleTap: (MotionEvent) -> Unit) {
        doubleTapListener = doubleTap
    }

    fun setOnSingleTap(singleTap: (MotionEvent) -> Unit) {
        singleTapListener = singleTap
    }

    fun setOutfitCardModel(outfitCardModel: OutfitCardModel) = with(binding) {
        binding.setOutfitCardModel(outfitCardModel)
        userNickname.isVisible = outfitCardModel.showUserName
        // The outfit id becomes the image's shared-element transition name, so cards get distinct
        // names as long as their ids differ.
        componentOutfitImage.transitionName = outfitCardModel.outfitId.toString()
    }
}
