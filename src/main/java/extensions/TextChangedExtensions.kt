package extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Adds a TextWatcher calling [beforeTextChanged], [onTextChanged] and [afterTextChanged] with the text. */
fun TextView.addTextChangedListener(
    beforeTextChanged: (CharSequence?) -> Unit,
    onTextChanged: (CharSequence?) -> Unit,
    afterTextChanged: (Editable?) -> Unit
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = beforeTextChanged(s)

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChanged(s)

        override fun afterTextChanged(s: Editable?) = afterTextChanged(s)
    })
}
