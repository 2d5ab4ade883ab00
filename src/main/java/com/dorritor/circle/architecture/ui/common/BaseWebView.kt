/*
 * On API levels 21 and 22 returns a context built from an empty Configuration; on other levels,
 * the given context unchanged.
 */
package com.dorritor.circle.architecture.ui.common

import android.content.Context
import android.content.res.Configuration
import android.os.Build

fun getContext(context: Context): Context {
    if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return context.createConfigurationContext(Configuration())
    }
    return context
}
