package ui.common

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a short message at the bottom of the screen the context belongs to; a context that is no
 * activity has no screen, and nothing is shown.
 */
object SnackbarUtils {
    fun showSnackbar(context: Context?, message: String) {
        val root = (context as? Activity)?.findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
    }
}
