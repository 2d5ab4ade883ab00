package com.dorritor.circle.ui.user.profile.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fastretailing.renleria.R

/**
 * The choices of a profile's options menu.
 */
enum class ProfileOptionType(@StringRes val title: Int) {
    OPTION_BLOCK(R.string.userProfileFragmentButtonBlock),
    OPTION_UN_BLOCK(R.string.userProfileFragmentButtonUnBlock),
    OPTION_REPORT_PROFILE(R.string.usersA_profile_optionReport)
}

/**
 * The options menu of another user's profile: block or unblock the user, and report the profile.
 */
class ProfileOptionDialogFragment : DialogFragment() {
    private var onOptionSelected: ((ProfileOptionType) -> Unit)? = null

    fun selectOption(listener: (ProfileOptionType) -> Unit) {
        onOptionSelected = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val options = optionsOf(requireArguments().getInt(KEY_MENU), requireArguments().getBoolean(KEY_BLOCKED))
        return AlertDialog.Builder(requireContext())
            .setItems(options.map { getString(it.title) }.toTypedArray()) { _, which -> onOptionSelected?.invoke(options[which]) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        /** The menu of a user's profile, the one menu this dialog builds. */
        const val MENU_PROFILE = 3
        private const val KEY_MENU = "key_menu"
        private const val KEY_BLOCKED = "key_blocked"

        /** A blocked user can be unblocked, any other user blocked; both can be reported. */
        fun optionsOf(menu: Int, isBlocked: Boolean) = when (menu) {
            MENU_PROFILE -> listOf(
                if (isBlocked) ProfileOptionType.OPTION_UN_BLOCK else ProfileOptionType.OPTION_BLOCK,
                ProfileOptionType.OPTION_REPORT_PROFILE
            )
            else -> emptyList()
        }

        fun newInstance(menu: Int, isBlocked: Boolean) = ProfileOptionDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_MENU, menu)
                putBoolean(KEY_BLOCKED, isBlocked)
            }
        }
    }
}
