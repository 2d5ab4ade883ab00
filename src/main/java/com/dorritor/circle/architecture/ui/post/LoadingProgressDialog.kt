/*
 * Shows a modal progress dialog that the user cannot cancel. The constructor inflates a layout
 * with an indeterminate progress bar and a text view, and sets the first message. setContentText
 * replaces that message while the dialog stays open.
 */
package com.dorritor.circle.architecture.ui.post

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.dorritor.circle.R

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class LoadingProgressDialog(
    context: Context,
    themeResId: Int = R.style.ProgressDialogStyle,
    savingContent: String
) : AlertDialog(context, themeResId) {
    private val loadingProgressBar: MaterialProgressBar
    private val content: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_modal, null)
        loadingProgressBar = view.findViewById(R.id.modal_progress_bar)
        content = view.findViewById(R.id.content_text)
        content.text = savingContent
        loadingProgressBar.isIndeterminate = true
        loadingProgressBar.indeterminateTintList =
            loadingProgressBar.resources.getColorStateList(R.color.colorUndoButton)
        setView(view)
        // The back key does not close the dialog and neither does a touch outside it, so the
        // caller must dismiss it explicitly.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setContentText(text: String?) {
        content.text = text
    }
}
