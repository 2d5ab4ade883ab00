/*
 * Turns text changes into calls to onAfterTextChanged, routed through a debounce wrapper built on
 * the given lifecycle scope. Subclasses implement only that method, and the before and on-change
 * callbacks do nothing.
 */
package com.dorritor.circle.architecture.extension

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * Passes the text after each change to [onAfterTextChanged], debounced on the given scope.
 */
abstract class DebounceTextWatcher(lifecycleScope: LifecycleCoroutineScope): TextWatcher {

    val afterTextChanged: (CharSequence?) -> Unit = debounce(lifecycleScope) {
        onAfterTextChanged(it)
    }

    override fun afterTextChanged(s: Editable?) {
        // Converting the Editable to a String keeps the debounced value fixed when later edits
        // change the Editable.
        afterTextChanged.invoke(s?.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    abstract fun onAfterTextChanged(s: CharSequence?)
}
