/*
 * Runnable that hides the fragment's progress indicator. If the fragment still has a context, it
 * then shows the stored error in a snackbar anchored on its views.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.base

import app.deeplink.SnackbarHelper

class ShowErrorOnMainThread(private val fragment: BaseSolmeRixFragment, private val throwable: Throwable?) : Runnable {
    override fun run() {
        fragment.setProgressVisibility(false)
        fragment.context?.let { context ->
            SnackbarHelper.showError(context, throwable!!, fragment.binding.root, fragment.binding.anchorView)
        }
    }
}
