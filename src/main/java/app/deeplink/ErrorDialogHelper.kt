/*
 * Holds shared helpers for permission lists, a general error alert and back-press callbacks. The
 * permission getters return the same private arrays on every call, so a caller that writes into
 * one changes it for later callers. `showErrorDialog` first drops errors that should get no alert.
 * It then calls `showAlertCallback` and builds a non-cancelable alert whose message depends on the
 * status code. `addBackPressedCallback` wraps a lambda in a callback and registers it either tied
 * to a lifecycle or with no lifecycle.
 */
package app.deeplink

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import app.extensions.customAlert
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.remote.network.ApiException

private val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

fun getStoragePermissions(): Array<String> {
    return storagePermissions
}

fun getCameraPermissions(): Array<String> {
    return cameraPermissions
}

/**
 * 通用錯誤彈窗
 */
fun Context.showErrorDialog(
    throwable: Throwable,
    onYesClicked: () -> Unit = {},
    showAlertCallback: () -> Unit = {},
    hideTitle: Boolean = false
) {
    val activity = this as? Activity
    // Returns only when the context is an activity that is already finishing; a non-activity
    // context always goes on.
    if (activity?.isFinishing == true) return

    if (throwable is ApiException) {
        val apiException = throwable
        // A 401 status never produces this alert.
        if (apiException.statusCode != null && apiException.statusCode == 401) {
            return
        }
        // A 426 status, or an error with neither `message` nor `messageError`, is dropped rather
        // than shown as an empty alert.
        if ((apiException.statusCode != null && apiException.statusCode == 426)
            || (TextUtils.isEmpty(throwable.message) && TextUtils.isEmpty(apiException.messageError))
        ) {
            return
        }
    }

    // Runs only for errors that passed the filters, just before the alert is built.
    showAlertCallback()
    customAlert(this) {
        if (!hideTitle) {
            setTitle(this@showErrorDialog.getString(R.string.shared_dialog_titleError))
        }
        setCancelable(false)

        when (throwable) {
            is ApiException -> {
                // 700 and 408 map to fixed network and timeout texts; every other code shows the
                // server's `messageError`.
                when (throwable.statusCode) {
                    700 -> {
                        setMessage(this@showErrorDialog.getString(R.string.shared_apiError_network))
                    }

                    408 -> {
                        setMessage(this@showErrorDialog.getString(R.string.shared_apiError_timeout))
                    }

                    else -> {
                        setMessage(throwable.messageError)
                    }
                }
            }

            else -> {
                // A non-API throwable with a null message gets an empty body.
                setMessage(throwable.message ?: "")
            }
        }

        setNegativeButton(R.string.shared_dialog_buttonOK) { _: DialogInterface ->
            onYesClicked()
        }
    }.show()
}

fun OnBackPressedDispatcher.addBackPressedCallback(
    lifecycledOwner: LifecycleOwner?,
    enabled: Boolean,
    onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    // With an owner, the callback is removed when that lifecycle is destroyed and is only active
    // while it is started. Without an owner, it stays registered until it is removed by hand.
    lifecycledOwner?.let {
        addCallback(it, callback)
    } ?: addCallback(callback)

    // Returned so the caller can toggle `isEnabled` or remove the callback later.
    return callback
}
