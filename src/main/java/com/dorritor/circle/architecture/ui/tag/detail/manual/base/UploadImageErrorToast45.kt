/*
 * Runnable that hides the fragment's progress indicator and then shows the error in a snackbar on
 * the fragment's root view, anchored to its anchor view.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.base

import android.content.Context
import app.deeplink.SnackbarHelper
import com.dorritor.circle.data.source.remote.network.ApiException

class UploadImageErrorToast45(private val fragment: BaseSolmeRixFragment,
                              private val context: Context,
                              private val throwable: Throwable): Runnable {
    /**
     * The context given at construction is used instead of fragment.context, so unlike
     * ShowErrorOnMainThread no null check is needed.
     */
    override fun run() {
        fragment.setProgressVisibility(false)
        // Errors that are not API errors are shown as a generic ApiException.
        SnackbarHelper.showError(context, if (throwable is ApiException) throwable else ApiException(), fragment.binding.root, fragment.binding.anchorView)
    }
}
