/*
 * Shows a bottom sheet that cannot be dragged, reporting the user's ad-consent choice and the UTC
 * date it was last updated. The sheet is built from a parcelable model passed in its arguments.
 * newInstance stores the model under KEY_UPDATE_FLAG, and onViewCreated reads it back, parses
 * updatedAt and fills the label and value texts. The button logs a tracking event, dismisses the
 * sheet and calls onReload on PushNotificationSettingKrViewModel. Because that view model comes
 * from the parent fragment's store, the sheet must be shown through a child fragment manager, or
 * requireParentFragment throws. An isShowing flag keeps the show overloads from adding the sheet
 * twice.
 */
package com.dorritor.circle.architecture.ui.setting.krPush

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.annotation.SuppressLint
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.dorritor.circle.extension.onDebouncedClick
import app.databinding.DialogBinding2
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import javax.inject.Inject
import logging.Logger
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

class PushNotificationKrBottomSheet : DaggerBottomSheetDialogFragment() {

    companion object {
        fun newInstance(pushNotificationKrBottomSheetBusinessModel: PushNotificationKrBottomSheetBusinessModel): PushNotificationKrBottomSheet {
            return PushNotificationKrBottomSheet()
                .also {
                    it.arguments = Bundle().apply {
                        putParcelable(
                            "KEY_UPDATE_FLAG",
                            pushNotificationKrBottomSheetBusinessModel
                        )
                    }
                }
        }
    }

    private lateinit var binding: DialogBinding2
    private lateinit var pushNotificationSettingKrViewModel: PushNotificationSettingKrViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set by any show overload and by onViewCreated, and reset only in onDismiss.
     */
    private var isShowing = false
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    private var businessModel: PushNotificationKrBottomSheetBusinessModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_push_notification_kr_bottom_sheet, container, false
        )
        // The parent's store and factory give the same instance the parent holds, so onReload acts
        // on the parent's data rather than on a copy local to the sheet.
        pushNotificationSettingKrViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore, viewModelFactory
        ).get(PushNotificationSettingKrViewModel::class.java)
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        super.onDismiss(dialog)
    }

    @SuppressLint("RestrictedApi")
    override fun onStart() {
        super.onStart()

        dialog?.run {
            val sheet: View =
                findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // Finds the material container view inside the dialog and turns off dragging, so a
            // swipe down no longer closes the sheet.
            BottomSheetBehavior.from(sheet).isDraggable = false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            if (containsKey("KEY_UPDATE_FLAG")) {
                businessModel =
                    getParcelable<PushNotificationKrBottomSheetBusinessModel>("KEY_UPDATE_FLAG")
            }
        }

        businessModel?.data?.let { businessModelData ->
            val date: ZonedDateTime? = try {
                ZonedDateTime.ofInstant(Instant.parse(businessModelData.updatedAt),
                    ZoneOffset.UTC
                )
            } catch (e: Exception) {
                Logger.d(e)
                null
            }

            // A null agreed value falls through to the reject texts, the same as false.
            date?.run {
                //null agree as false
                if (businessModelData.agreed == true) {
                    // The hint string gets year, month.value (from 1 to 12, not zero-based) and
                    // dayOfMonth in that order. For example, an instant on the 5th of March fills
                    // the placeholders with the year, 3 and 5.
                    binding.labelView.text =
                        String.format(
                            resources.getString(
                                R.string.shared_agreeAdsConsent_hintText),
                            year,
                            month.value,
                            dayOfMonth
                        )

                    binding.valueView.text =
                        getString(R.string.shared_agreeAdsConsent_title)
                } else {
                    binding.labelView.text =
                        String.format(
                            resources.getString(
                                R.string.shared_rejectAdsConsent_hintText),
                            year,
                            month.value,
                            dayOfMonth
                        )

                    binding.valueView.text =
                        getString(R.string.shared_rejectAdsConsent_title)
                }

            }
        }

        isShowing = true

        // The debounced listener logs an event, then dismisses the sheet, then reloads. onReload
        // runs after dismiss has been requested, so the parent refreshes with the sheet already
        // closing.
        binding.button.onDebouncedClick {

            // Without model data no event is logged, but the sheet still dismisses and asks for a
            // reload.
            businessModel?.data?.let { businessModelData ->
                val buttonType = if(businessModelData.agreed == true) {
                    "BtnAdsConsentAgreeOK"
                } else {
                    "BtnAdsConsentRejectOK"
                }

                analyticsHelper.trackEvent(
                    UserInteraction(
                        condition = "region=kr",
                        actionOn = buttonType
                    )
                )

            }

            dismiss()
            pushNotificationSettingKrViewModel.onReload()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // While the flag is set, a second call before dismiss is ignored.
        if (isShowing) return
        isShowing = true
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isShowing) return
        isShowing = true
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // When the call is skipped, the transaction overload returns -1 instead of the value from
        // the super call.
        if (isShowing) return -1
        isShowing = true
        return super.show(transaction, tag)
    }
}
