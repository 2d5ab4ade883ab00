/*
 * Builds a loading dialog whose only content is a plain ProgressBar; newInstance takes no
 * arguments.
 */
package com.dorritor.circle.architecture.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * Blocking loading dialog: a spinner on a clear background that the user cannot dismiss.
 */
class CustomLoadingFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the DialogFragment, so back presses and taps outside the dialog do not close it.
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            // Clears the default dialog window background, so only the spinner shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        fun newInstance() = CustomLoadingFragment()
    }
}
