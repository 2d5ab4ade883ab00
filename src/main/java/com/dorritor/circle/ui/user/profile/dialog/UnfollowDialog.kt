/*
 * Confirmation dialog built from its arguments bundle: newInstance stores the position, user name
 * and image URL, and onCreateDialog reads back the position and name. Tapping unfollow passes that
 * position to the listener set through setOnUnfollowListener.
 */
package com.dorritor.circle.ui.user.profile.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import com.dorritor.circle.R

/**
 * Asks before unfollowing a user; the listener gets the list position given to newInstance.
 */
@Suppress("DEPRECATION")
class UnfollowDialog : DialogFragment() {
    /**
     * Kept only in memory, not in the arguments, so after the fragment is recreated it is null
     * until set again, and the unfollow button then does nothing.
     */
    var onUnfollowClick: ((Int) -> Unit)? = null

    fun setOnUnfollowListener(listener: (Int) -> Unit) {
        onUnfollowClick = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val position = arguments.getInt(KEY_POSITION)
        val userName = arguments.getString(KEY_USER_NAME).orEmpty()
        // Unfollow sits on the negative button and cancel on the positive one; the message puts
        // "@" before the user name.
        return AlertDialog.Builder(activity)
            .setMessage(getString(R.string.profile_dialog_unfollowTitle, "@$userName"))
            .setNegativeButton(R.string.profile_dialog_buttonUnfollow) { _, _ -> onUnfollowClick?.invoke(position) }
            .setPositiveButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val KEY_POSITION = "position"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_IMAGE_URL = "image_url"

        fun newInstance(position: Int, userName: String?, imageUrl: String?) = UnfollowDialog().apply {
            arguments = Bundle().apply {
                putInt(KEY_POSITION, position)
                putString(KEY_USER_NAME, userName)
                putString(KEY_IMAGE_URL, imageUrl)
            }
        }
    }
}
