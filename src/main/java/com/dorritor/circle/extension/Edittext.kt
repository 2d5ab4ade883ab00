package com.dorritor.circle.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The function allows to listener to text change for the EditText
 *
 * @param beforeTextChanged callback action before text change
 * @param onTextChanged     callback action on text change
 * @param afterTextChanged  callback action after text change
 */
inline fun EditText.onTextChangeListener(
    crossinline beforeTextChanged: (text: CharSequence?) -> Unit = {},
    crossinline onTextChanged: (text: CharSequence?) -> Unit = {},
    crossinline afterTextChanged: (text: Editable?) -> Unit = {}
) {
    // Each call registers another watcher; earlier ones stay attached to the EditText.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Only the text reaches the callbacks; start, count and after positions are dropped.
            beforeTextChanged.invoke(text)
        }

        override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            onTextChanged.invoke(text)
        }

        // The text here is the live Editable, so changing it inside the callback triggers the
        // watchers again.
        override fun afterTextChanged(text: Editable?) {
            afterTextChanged.invoke(text)
        }
    })
}
