package app.support

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view.
 */
object KeyboardUtils {

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses [view] and opens the keyboard for it once the view is attached.
     */
    fun showKeyboard(view: View) {
        view.requestFocus()
        view.post {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * A screen with a search field going to the background closes its keyboard.
     */
    fun onViewPaused(view: View) = hideKeyboard(view)

    /**
     * Back on screen, the search field gets the keyboard again.
     */
    fun onViewResumed(view: View) = showKeyboard(view)
}
