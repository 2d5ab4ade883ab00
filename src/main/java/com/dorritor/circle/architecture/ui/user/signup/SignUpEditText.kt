/*
 * Sign-up edit text that intercepts the context-menu paste. When the pasted text would bring the
 * field to the length limit of its first filter, it applies the clipboard text itself. The
 * framework then continues the action as a plain-text paste.
 */
package com.dorritor.circle.architecture.ui.user.signup

import android.content.ClipboardManager
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.appsflyer.R

class SignUpEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    override fun onTextContextMenuItem(id: Int): Boolean {
        var selectionId = id
        if (id == android.R.id.paste) {
            pasteFromClipboard()
            selectionId = android.R.id.pasteAsPlainText
        }
        return super.onTextContextMenuItem(selectionId)
    }

    private fun pasteFromClipboard() {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { clipboard ->

            val maxLength = (filters[0] as InputFilter.LengthFilter).max

            val paste = clipboard.primaryClip?.getItemAt(0)?.coerceToText(context)

            // only handle pastes whose result would reach the max number of allowed characters
            if (paste.toString().length + text.toString().length >= maxLength) {

                val actualEditableText = text.toString()
                val selection = selectionStart

                // With the caret inside the text, the paste is inserted there and the result is
                // cut to the limit. For example, max 10, text "abcdef", caret 2 and paste "12345"
                // give "ab12345cdef", trimmed to "ab12345cde", with the caret left at 2.
                if (selection in 0 until actualEditableText.length) {
                    val result =
                        StringBuilder(actualEditableText).let {
                            it.insert(selection, paste.toString())
                        }
                    setText(result.substring(0, maxLength))
                    setSelection(selection)
                } else {
                    // A caret before the start prepends the paste, and a caret at or past the end
                    // appends it, with no trimming in either case.
                    val result = when {
                        selection < 0 -> paste.toString() + actualEditableText
                        else -> actualEditableText + paste.toString()
                    }
                    setText(result)
                    setSelection(selection)
                }
            }
        }
    }

}
