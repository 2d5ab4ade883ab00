/*
 * A process-wide singleton that shows one custom-styled short toast at a time. The showing flag
 * blocks new requests, and a coroutine on MainScope clears it one second after each show. The
 * binding and Toast are replaced on every accepted call.
 */
package com.dorritor.circle.architecture.widget.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import app.databinding.CardTextBinding

import com.fastretailing.renleria.R

import androidx.core.content.ContextCompat as ColorCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CustomToast {

    private var binding: CardTextBinding? = null
    private var toast: Toast? = null
    /**
     * While this flag is true, every request to show a toast is dropped. setShowing lets callers
     * clear or set it directly.
     */
    private var showing = false

    private var hideJob: Job? = null
    private val scope = MainScope()

    @JvmStatic
    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    @Synchronized
    fun show(context: Context, parentView: ViewGroup, message: String, bottomMargin: Int = R.dimen.dp_72) {
        showToast(context, parentView, message, R.color.color_f0c8af, R.color.text_primary, bottomMargin)
    }

    @Synchronized
    private fun showToast(context: Context, parentView: ViewGroup, message: String, bgCardColorId: Int, textColorId: Int, bottomMargin: Int) {
        // A request is dropped while the previous toast's view is still on screen.
        if (binding != null && toast != null) {
            if (binding!!.root.isShown) {
                return
            }
        }

        if (showing) return
        showing = true

        // Create toast:
        toast = Toast(context)
        // Set binding and colors:
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toast, parentView, false)
        binding!!.card.setCardBackgroundColor(ColorCompat.getColor(context, bgCardColorId))
        binding!!.text.text = message
        binding!!.text.setTextColor(ColorCompat.getColor(context, textColorId))

        // Show toast and reset the showing flag after a delay:
        toast?.let {
            it.view = binding!!.root
            it.duration = Toast.LENGTH_SHORT
            // The toast spans the screen width at the bottom, offset upward by the resolved
            // margin.
            it.setGravity(
                Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
                0, context.resources.getDimensionPixelSize(bottomMargin)
            )
            it.show()
        }
        // Cancelling the earlier job means only the latest toast's timer clears the flag.
        hideJob?.cancel()
        hideJob = scope.launch(Dispatchers.Main) {
            delay(1000)
            setShowing(false)
        }
    }
}
