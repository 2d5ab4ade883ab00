/*
 * Shows an API error message in a centred custom-layout toast while suppressing overlapping calls.
 * A call returns early while the previous toast view is still shown or while toastShowing is set.
 * A coroutine clears that flag one second after each show, so further messages are dropped for
 * that second even if the short toast is still visible.
 */
package com.dorritor.circle.architecture.utils

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.SingleTextBinding3
import com.fastretailing.renleria.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.view.WindowManager

object ToastUtils {

    private lateinit var toast: Toast

    private lateinit var binding: SingleTextBinding3

    private var toastShowing = false

    private var dismissJob: Job? = null
    private var scope: CoroutineScope = MainScope()

    @Synchronized
    fun showApiError(context: Context?, parentView: ViewGroup, message: String) {
        println("binding.root.isShown==========${(::binding.isInitialized && ::toast.isInitialized && binding.root.isShown)}")
        if (::binding.isInitialized && ::toast.isInitialized && binding.root.isShown) {
            return
        }
        if (toastShowing) {
            return
        }
        toastShowing = true
        toast = Toast(context)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_custom_toast,
            parentView,
            false
        )
        val size = Point()
        context?.let {
            (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getSize(size)
        }

        // Caps text width at 60% of the screen width, e.g. 648 px on a 1080 px wide display; with
        // a null context size stays 0, so maxWidth becomes 0.
        binding.textView.maxWidth = (0.6 * size.x).toInt()
        binding.setText(message)
        toast.view = binding.root
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        // Cancelling the earlier timer leaves only the newest job able to clear the flag.
        dismissJob?.cancel()
        dismissJob = scope.launch(Dispatchers.Main) {
            delay(1000)
            toastShowing = false
        }
    }
}
