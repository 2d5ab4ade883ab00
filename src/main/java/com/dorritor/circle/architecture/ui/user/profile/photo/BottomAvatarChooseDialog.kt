/*
 * Shows a bottom sheet with two tappable options and reports the chosen one to the host as 1 or 2
 * through onChooseClick. The host must assign onChooseClick before the sheet is shown. Each tap
 * dismisses the sheet first and then invokes the callback.
 */
package com.dorritor.circle.architecture.ui.user.profile.photo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TextPairBinding
import com.fastretailing.renleria.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomAvatarChooseDialog  : BottomSheetDialogFragment() {

    private lateinit var binding: TextPairBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Must be set before either option is tapped, or the lateinit access throws.
     */
    lateinit var onChooseClick: (Int) -> Unit

    private fun onFirstOptionClick(view: View) {
        dismiss()
        onChooseClick.invoke(1)
    }

    private fun onSecondOptionClick(view: View) {
        dismiss()
        onChooseClick.invoke(2)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val contentView = LayoutInflater.from(context).let {
            binding = DataBindingUtil.inflate(it, R.layout.dialog_bottom_avatar_choose, null, false)
            binding.root
        }
        dialog.setContentView(contentView)
        // This works only after setContentView, because that is when the inflated root gets its
        // bottom sheet parent.
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)
        binding.titleView.setOnClickListener { onFirstOptionClick(it) }
        binding.messageView.setOnClickListener { onSecondOptionClick(it) }

        return dialog
    }

}
