/*
 * Reads a LiveData value, throwing IllegalStateException when it is still null.
 */
package com.lansano.otpublishers.headless.UI.extensions

import androidx.lifecycle.LiveData

internal fun <T> LiveData<T>.requireValue(): T {
    checkNotNull(this.value) { "LiveData does not have any value" }
    return value!!
}
