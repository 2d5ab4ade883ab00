/*
 * Lets a fragment declare an auto-cleared property through by autoCleared().
 */
package app.support

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
