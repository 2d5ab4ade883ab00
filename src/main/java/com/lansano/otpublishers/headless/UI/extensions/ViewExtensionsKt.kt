/*
 * Sets a view's background from this color string, doing nothing when it is null or empty.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.view.View

internal fun String?.setBackgroundColorIfValid(view: View) {
    if (this?.isNotEmpty() == true) {
        view.setBackgroundColor(Color.parseColor(this))
    }
}
