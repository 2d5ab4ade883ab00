/*
 * Lets an EditText take up to three lambdas instead of a full TextWatcher. Each receives only the
 * text, not the positions or counts, and any left unset does nothing.
 */
package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * TextWatcher wrappers for EditText
 */

fun EditText.addTextWatcher(
    beforeTextChanged: (CharSequence?) -> Unit = {},
    onTextChanged: (CharSequence?) -> Unit = {},
    afterTextChanged: (Editable?) -> Unit = {}
) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        beforeTextChanged.invoke(s)

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        onTextChanged.invoke(s)

    override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s)
})
