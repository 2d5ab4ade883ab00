/*
 * Shared Android helpers: permission arrays for storage and camera requests, a builder that wraps
 * a lambda into a back-press callback on a dispatcher, and an error dialog for any Context. The
 * dialog helper first drops cases that need no dialog, runs showAlertCallback, then builds the
 * alert through customAlert with a message chosen from the throwable.
 */
package com.dorritor.circle.architecture.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.remote.network.ApiException
import app.extensions.customAlert
import java.net.HttpURLConnection

/**
 * Storage read and write permissions are grouped so both can be requested in one call.
 */
val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

/**
 * With a non-null owner, the callback is added through the lifecycle-aware addCallback, so the
 * dispatcher removes it when that owner is destroyed. With null, it stays until removed. Returning
 * it lets the caller toggle isEnabled or call remove().
 */
inline fun OnBackPressedDispatcher.addBackCallback(
    lifecycleScope: LifecycleOwner?,
    enabled: Boolean,
    crossinline onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // The lambda runs with the callback as its receiver, so it can disable or remove
            // itself from inside.
            this.onBackPressed()
        }
    }
    lifecycleScope?.let { this.addCallback(it, callback) } ?: this.addCallback(callback)
    return callback
}

/**
 * this method for showing dialog error
 */
fun Context.showAlertErrorWithShowAlertCallBack(
    throwable: Throwable,
    onYesClicked: () -> Unit = {},
    showAlertCallback: () -> Unit = {},
    hideTitle: Boolean = false
) {
    // A finishing Activity gets no new dialog. A Context that is not an Activity skips this check.
    if ((this as? Activity)?.isFinishing == true) {
        return
    }

    // Unauthorized (401) and upgrade-required (426) errors, and errors without any message, show no dialog
    if (throwable is ApiException) {
        when {
            throwable.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED -> return
            throwable.statusCode == 426 -> return
            TextUtils.isEmpty(throwable.message) && TextUtils.isEmpty(throwable.messageError) -> return
        }
    }

    // This runs only once a dialog is certain to be shown, after the filtered cases have returned.
    showAlertCallback()

    customAlert {
        if (!hideTitle) {
            setTitle(getString(R.string.shared_dialog_titleError))
        }
        // Back presses and outside taps cannot dismiss the dialog. Only the OK button closes it
        // and calls onYesClicked.
        setCancelable(false)
        when (throwable) {
            is ApiException -> {
                when (throwable.statusCode) {
                    700 -> {
                        setMessage(getString(R.string.shared_apiError_network))
                    }
                    // 408 is HTTP Request Timeout.
                    408 -> {
                        setMessage(getString(R.string.shared_apiError_timeout))
                    }
                    else -> {
                        setMessage(throwable.messageError)
                    }
                }
            }
            else -> {
                // Throwables that are not ApiException show their own message, or an empty message
                // when it is null.
                this.setMessage(throwable.message ?: "")
            }
        }
        setPositiveButton(getString(R.string.shared_dialog_buttonOK)) {
            onYesClicked()
        }
    }.show()
}
