package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Watches an EditText's text with one function per TextWatcher callback. */
object TextChangeListeners {

    fun addTextChangeListener(
        view: EditText,
        beforeTextChanged: (CharSequence) -> Unit,
        onTextChanged: (CharSequence) -> Unit,
        afterTextChanged: (Editable?) -> Unit
    ) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                beforeTextChanged(s ?: "")

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                onTextChanged(s ?: "")

            override fun afterTextChanged(s: Editable?) = afterTextChanged(s)
        })
    }
}
