/*
 * Shows a bottom sheet with two buttons and a tappable root frame, logs which one was tapped, then
 * closes. Each tap sends a UserInteraction through analyticsHelper and calls dismiss(). The right
 * button then calls triggerClear() and the left button calls triggerReload() on a RegionViewModel
 * shared with the host activity. The isShow flag makes all three show overloads do nothing while
 * the sheet is already up, and onDismiss clears the flag so it can be shown again.
 */
package com.dorritor.circle.ui.user.login.dropins

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.dorritor.circle.extension.onDebouncedClick
import app.databinding.DialogButtonsBinding
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import javax.inject.Inject
import app.region3.RegionViewModel

class DropInsTipsBottomSheet : DaggerBottomSheetDialogFragment() {
    private lateinit var binding: DialogButtonsBinding
    private lateinit var userActivityViewModel: RegionViewModel
    /**
     * Set before super.show in each show overload, so a second call before the sheet is dismissed
     * returns at once; set again in onViewCreated and cleared only in onDismiss.
     */
    private var isShow = false

    /**
     * Lets callers ask whether this instance is currently shown before deciding to show it.
     */
    fun isShow() = isShow

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    companion object {
        const val BTN_HAVE_INS_ACCOUNT = "BtnHaveInsAccount"
        const val BTN_REGISTER_NEW_INS_ACCOUNT = "BtnRegisterNewInsAccount"
        const val BTN_CLOSE_INQUIRY_INS_ACCOUNT = "BtnCloseInquiryInsAccount"

        fun newInstance(): DropInsTipsBottomSheet {
            return DropInsTipsBottomSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_drop_ins_tips_bottom_sheet,
            container,
            false
        )
        // Scoped to the activity's viewModelStore, so triggerClear and triggerReload reach the
        // same RegionViewModel instance the activity holds; viewModelFactory must be injected
        // before this runs.
        userActivityViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(RegionViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShow = false
        // The flag is cleared before super.onDismiss, so a new show call is allowed from then on.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isShow = true

        // onDebouncedClick is used on all three views; each handler logs first, then dismisses,
        // then, for the two buttons, signals the view model.
        binding.rightButton.onDebouncedClick {
            analyticsHelper.track(UserInteraction(actionOn = BTN_HAVE_INS_ACCOUNT))
            dismiss()
            userActivityViewModel.triggerClear()
        }
        binding.leftButton.onDebouncedClick {
            analyticsHelper.track(UserInteraction(actionOn = BTN_REGISTER_NEW_INS_ACCOUNT))
            dismiss()
            userActivityViewModel.triggerReload()
        }
        // Tapping the root frame only logs and closes, with no view model call.
        binding.rootFrame.onDebouncedClick {
            analyticsHelper.track(UserInteraction(actionOn = BTN_CLOSE_INQUIRY_INS_ACCOUNT))
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isShow) return
        isShow = true
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isShow) return
        isShow = true
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns -1 rather than a back stack id when the sheet is already shown, and commits no
        // transaction.
        if (isShow) return -1
        isShow = true
        return super.show(transaction, tag)
    }
}
