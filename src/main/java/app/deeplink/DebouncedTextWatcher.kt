package app.deeplink

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleCoroutineScope
import com.dorritor.circle.architecture.extension.debounce

/**
 * Base class for {@link TextWatcher} that will call back {@link #onAfterTextChanged(CharSequence)} with a debounce.
 * The debounce runs in the given lifecycle scope.
 */
abstract class DebouncedTextWatcher(scope: LifecycleCoroutineScope) : TextWatcher {

    /**
     * Calls made in quick succession collapse into one call of onAfterTextChanged, run in the
     * given lifecycle scope.
     */
    val afterTextChanged: (CharSequence?) -> Unit = debounce(scope) { text ->
        onAfterTextChanged(text)
    }

    /**
     * Debounced counterpart of {@link TextWatcher#afterTextChanged(Editable)}
     */
    abstract fun onAfterTextChanged(sequence: CharSequence?)

    override fun afterTextChanged(editable: Editable?) {
        // The text is copied to a String here, so the debounced callback does not see later edits
        // to the live Editable.
        afterTextChanged.invoke(editable?.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // empty implementation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // empty implementation
    }
}
