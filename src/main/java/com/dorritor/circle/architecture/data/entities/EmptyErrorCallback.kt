/*
 * Describes an empty or error view with title, message and image resources plus callbacks; every
 * field has a default, so a bare instance is an error view.
 */
package com.dorritor.circle.architecture.data.entities

import com.fastretailing.renleria.R

class EmptyErrorCallback(
    val type: Type = Type.ERROR,
    val titleResId: Int = R.string.shared_connectionError_title,
    val emptyTitleResId: Int = R.string.shared_emptyView_title,
    val messageResId: Int = R.string.shared_connectionError_message,
    val emptyMessageResId: Int = R.string.shared_emptyView_message,
    val iconResId: Int = R.drawable.ic_net_error,
    val imageResId: Int = R.drawable.ic_empty_img,
    private val onTryAgainClick: (() -> Unit) = { },
    private val onManualCropClick: (() -> Unit) = { }
) {
    // Runs the retry callback, which does nothing unless one was passed in.
    fun triggerTryAgain() = onTryAgainClick.invoke()

    // Each kind carries its own number: EMPTY is 1 and ERROR is 2.
    enum class Type(val type: Int) {
        EMPTY(1),
        ERROR(2)
    }
}
