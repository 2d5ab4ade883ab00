package extensions

import android.app.Activity
import android.content.Context
import android.view.WindowManager

/** Shows the status bar again: the window leaves the full-screen mode set by hideSystemUi. */
fun Activity.setSystemUiVisible() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
}

/** [setSystemUiVisible] for the activity behind this context; any other context is left alone. */
fun Context.setStatusBarVisible() {
    (this as? Activity)?.setSystemUiVisible()
}

/** Lets the window resize above the soft keyboard, so a login page's fields stay visible. */
fun Context.setWindowFlag() {
    (this as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** Shows the status bar again when a full-screen terms page is left; see [setStatusBarVisible]. */
fun Context.setAppVisible() = setStatusBarVisible()

/** Shows the status bar again when the terms of use page is left; see [setStatusBarVisible]. */
fun Context.setOverlayVisible() = setStatusBarVisible()
