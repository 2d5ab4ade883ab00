package app.support

import androidx.fragment.app.Fragment

/**
 * Must be called while the fragment is being built, so that it can observe onCreate.
 */
fun Fragment.autoCleared(): AutoClearedValue {
    return AutoClearedValue(this)
}
