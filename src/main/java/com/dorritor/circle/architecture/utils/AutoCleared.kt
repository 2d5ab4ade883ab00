package com.dorritor.circle.architecture.utils

import androidx.fragment.app.Fragment

/**
 * A fragment property cleared when the fragment's view is destroyed; call it while the fragment
 * is being built.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
