package views

import android.os.Build
import android.view.View

/** Keeps the system's force-dark from recolouring this view ([disable]) or allows it again. */
fun View.disableForceDark(disable: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isForceDarkAllowed = !disable
    }
}
