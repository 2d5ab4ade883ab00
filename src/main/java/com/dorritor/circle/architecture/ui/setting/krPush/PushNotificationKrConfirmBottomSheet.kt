/*
 * Shows a bottom sheet with a confirm button and a cancel button. Each button tracks a user
 * interaction with condition region=kr and then passes the model from the arguments to the view
 * model shared with the parent fragment. newInstance stores the model and a flag in the arguments,
 * and onViewCreated reads them back. The isShow field is set when the sheet is shown or its view
 * is created and cleared in onDismiss, so repeated show calls do not add the sheet twice.
 */
package com.dorritor.circle.architecture.ui.setting.krPush

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.ButtonPairBinding
import com.fastretailing.renleria.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingModel
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import javax.inject.Inject

class PushNotificationKrConfirmBottomSheet : DaggerBottomSheetDialogFragment() {

    companion object {

        private const val KEY_UPDATE_CONFIRM_FLAG = "KEY_UPDATE_CONFIRM_FLAG"
        private const val KEY_SHOW_DIALOG_FLAG = "KEY_SHOW_DIALOG_FLAG"

        /**
         * Arguments are set only when model is non-null. With a null model the sheet gets no
         * arguments, notificationSettingModel stays null, and both buttons only send analytics.
         */
        fun newInstance(model: NotificationSettingModel?, isShowDialog: Boolean) =
            PushNotificationKrConfirmBottomSheet().apply {
                model?.let {
                    arguments = Bundle().apply {
                        putParcelable(KEY_UPDATE_CONFIRM_FLAG, it)
                        putBoolean(KEY_SHOW_DIALOG_FLAG, isShowDialog)
                    }
                }
            }
    }

    private lateinit var binding: ButtonPairBinding
    private lateinit var pushNotificationSettingKrViewModel: PushNotificationSettingKrViewModel

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var notificationSettingModel: NotificationSettingModel? = null

    /**
     * This flag is passed inverted into each payload, so an instance created with isShowDialog =
     * true sends false.
     */
    private var showDialogFlag: Boolean = false

    /**
     * Guards the show overrides and is set before super.show, so a second call made before
     * dismissal returns early.
     */
    private var isShow: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_push_notification_kr_confirm_bottom_sheet,
            container,
            false
        )

        // The view model is scoped to the parent fragment's ViewModelStore, so the sheet gets the
        // same PushNotificationSettingKrViewModel instance as its parent. requireParentFragment
        // throws IllegalStateException when the sheet is not hosted by a fragment.
        pushNotificationSettingKrViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            viewModelFactory
        ).get(PushNotificationSettingKrViewModel::class.java)

        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Clearing the flag before super.onDismiss lets a later show call on the same instance display
     * the sheet again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        isShow = false
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // With isHideable false, the sheet cannot be dragged down to hidden. When dialog is
            // null because the fragment is not shown as a dialog, nothing is changed.
            behavior.isHideable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            if (bundle.containsKey(KEY_UPDATE_CONFIRM_FLAG))
                notificationSettingModel = bundle.getParcelable(KEY_UPDATE_CONFIRM_FLAG)

            if (bundle.containsKey(KEY_SHOW_DIALOG_FLAG))
                showDialogFlag = bundle.getBoolean(KEY_SHOW_DIALOG_FLAG)
        }

        // The flag is also set here because a sheet recreated by the framework does not pass
        // through the show overrides.
        isShow = true

        // Confirm passes "1" to setPushAds and calls showDialogNotifySheet. Cancel passes "0" and
        // calls showNotificationSheet. Both build the payload the same way.
        binding.confirm.onDebouncedClick {
            // start analytics user interaction
            analyticsHelper.setPushAds("1")
            analyticsHelper.track(
                UserInteraction(
                    source = "BtnAdsConsentAgree",
                    actionOn = "BtnAdsConsentAgree",
                    condition = "region=kr"
                )
            )
            // end analytics
            notificationSettingModel?.let {
                pushNotificationSettingKrViewModel.showDialogNotifySheet(
                    PushNotificationSettingKrViewModel.NotificationSheetPayload(it, !showDialogFlag)
                )
            }
        }

        binding.cancle.onDebouncedClick {

            // start analytics user interaction
            analyticsHelper.setPushAds("0")
            analyticsHelper.track(
                UserInteraction(
                    source = "BtnAdsConsentAgree",
                    actionOn = "BtnAdsConsentReject",
                    condition = "region=kr"
                )
            )
            // end analytics
            notificationSettingModel?.let {
                pushNotificationSettingKrViewModel.showNotificationSheet(
                    PushNotificationSettingKrViewModel.NotificationSheetPayload(it, !showDialogFlag)
                )
            }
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
        // When the sheet is already showing, -1 is returned in place of a back stack id.
        if (isShow) return -1
        isShow = true
        return super.show(transaction, tag)
    }

    fun isShow(): Boolean {
        return isShow
    }
}
