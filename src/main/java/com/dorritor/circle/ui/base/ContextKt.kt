/*
 * Returns the receiver unchanged; both WebView classes pass their context through it.
 */
package com.dorritor.circle.ui.base

import android.content.Context

fun Context.wrapContext(): Context {
    return this
}
