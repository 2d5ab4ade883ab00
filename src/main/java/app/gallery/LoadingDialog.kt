/*
 * Shows a modal loading dialog. The init block inflates the layout, sets the message text, makes
 * the progress bar indeterminate with a color tint, and installs the view. Because the user cannot
 * dismiss it, the caller must close it in code.
 */
package app.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fastretailing.renleria.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * 로딩을 표시하는 다이얼로그.
 */
class LoadingDialog(
    context: Context,
    themeResId: Int = R.style.ProgressDialogStyle,
    savingContent: String
) : AlertDialog(context, themeResId) {
    private lateinit var progressBar: MaterialProgressBar
    private lateinit var contentText: TextView

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.loading_dialog_modal, null)

        progressBar = layout.findViewById<View>(R.id.modal_progress_bar) as MaterialProgressBar

        contentText = layout.findViewById(R.id.content_text)
        contentText.text = savingContent

        progressBar.isIndeterminate = true

        // indeterminate 프로그래스를 표시할 색 설정.
        val color =
            progressBar.resources.getColorStateList(R.color.colorUndoButton)
        progressBar.indeterminateTintList = color

        setView(layout)
        // Together with the next call, this blocks both the back press and touches outside the
        // dialog, so only code can dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
