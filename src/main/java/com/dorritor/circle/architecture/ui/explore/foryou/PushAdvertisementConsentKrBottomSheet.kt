/*
 * Shows a non-draggable bottom sheet that confirms an ad-consent choice from a
 * KrNotificationSettingResponse passed in through newInstance. onViewCreated reads that response
 * back from the arguments, turns its updatedAt instant into a UTC calendar date, and fills the
 * title and subtitle with agree or reject wording. Its one action button logs which outcome was
 * acknowledged, clears the tips filter on the ForYouViewModel owned by the parent fragment, and
 * dismisses the sheet. A showing flag is set by the show overrides and by onViewCreated and
 * cleared in onDismiss, so repeated show calls on the same instance are dropped.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.dorritor.circle.architecture.domain.usecases.setting.push.KrNotificationSettingResponse
import com.dorritor.circle.extension.onDebouncedClick
import app.databinding.TwoTextButtonBinding
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import javax.inject.Inject
import logging.Logger

class PushAdvertisementConsentKrBottomSheet : DaggerBottomSheetDialogFragment() {

  private lateinit var binding: TwoTextButtonBinding
  private lateinit var forYouViewModel: ForYouViewModel
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  // Guards against showing the sheet more than once at a time.
  private var showing = false
  @Inject lateinit var analyticsHelper: AnalyticsHelper
  /**
   * Stays null when the arguments lack the key, which leaves the layout's own text and skips the
   * analytics event.
   */
  private var notificationSetting: KrNotificationSettingResponse? = null

  companion object Factory {
    /**
     * The setting goes into the fragment arguments under KEY_UPDATE_FLAG, so it is still there
     * when the system recreates the fragment.
     */
    fun newInstance(krNotificationSettingResponse: KrNotificationSettingResponse):
      PushAdvertisementConsentKrBottomSheet {
      val fragment = PushAdvertisementConsentKrBottomSheet()
      val args = Bundle()
      args.putParcelable("KEY_UPDATE_FLAG", krNotificationSettingResponse)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_push_advertisement_consent_kr_bottom_sheet, container, false
    )
    // Scoped to the parent fragment's store so the sheet shares its host's ForYouViewModel;
    // requireParentFragment throws if the sheet was not shown through a fragment's child manager.
    forYouViewModel = ViewModelProvider(
      requireParentFragment().viewModelStore,
      viewModelFactory
    )[ForYouViewModel::class.java]
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Reset before super so the same instance can be shown again after it closes.
    showing = false
    super.onDismiss(dialog)
  }

  override fun onStart() {
    super.onStart()
    // The dialog is null until it has been created; turning off dragging stops the user from
    // swiping the sheet away.
    dialog?.let {
      BottomSheetBehavior.from(
        it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
      ).isDraggable = false
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      if (it.containsKey("KEY_UPDATE_FLAG")) {
        notificationSetting =
          it.getParcelable("KEY_UPDATE_FLAG")
      }
    }

    notificationSetting?.let {
      // A value that Instant.parse rejects is logged and becomes null, so neither text view is
      // changed.
      val currentTime = try {
        val instant = Instant.parse(it.updatedAt)
        // Converted at UTC, so the displayed day is the UTC calendar day, which can differ from
        // the device's local day near midnight.
        ZonedDateTime.ofInstant(instant, ZoneOffset.UTC)
      } catch (exception: Exception) {
        Logger.tree.d(exception)
        null
      }
      currentTime?.run {
        // The comparison treats a null agreed like false, so a missing flag shows the reject
        // wording.
        if (it.agreed == true) {
          // Inside run, year, month and dayOfMonth come from the ZonedDateTime; month.value runs
          // from 1 to 12, so March is filled in as 3.
          binding.titleView.text =  String.format(
            this@PushAdvertisementConsentKrBottomSheet.resources.getString(R.string.shared_agreeAdsConsent_hintText),
            year,
            month.value,
            dayOfMonth
          )
          binding.subtitleView.text =
            getString(R.string.shared_agreeAdsConsent_title)
        } else {
          binding.titleView.text = String.format(
            this@PushAdvertisementConsentKrBottomSheet.resources.getString(R.string.shared_rejectAdsConsent_hintText),
            year,
            month.value,
            dayOfMonth
          )
          binding.subtitleView.text =
            getString(R.string.shared_rejectAdsConsent_title)
        }
      }
    }

    // Also marks the sheet visible when it was added without going through the overridden show
    // methods.
    showing = true
    binding.apply {
      actionButton.onDebouncedClick {
        // The event name follows the same agreed flag as the text; with no setting nothing is
        // logged, but the filter is still cleared and the sheet dismissed.
        notificationSetting?.let {
          analyticsHelper.logEvent(
            UserInteraction(
              actionOn = if (it.agreed == true) "BtnAdsConsentAgreeOK" else "BtnAdsConsentRejectOK"
            )
          )
        }
        // Runs before dismiss, through the view model shared with the parent fragment.
        forYouViewModel.postTipsFilterClear()
        dismiss()
      }
    }
  }

  /**
   * Each show variant returns early while showing is true, so duplicate calls are ignored until
   * onDismiss resets the flag.
   */
  override fun show(manager: FragmentManager, tag: String?) {
    if (showing) {
      return
    }
    showing = true
    super.show(manager, tag)
  }

  override fun showNow(manager: FragmentManager, tag: String?) {
    if (showing) {
      return
    }
    showing = true
    super.showNow(manager, tag)
  }

  override fun show(transaction: FragmentTransaction, tag: String?): Int {
    // Returns -1 instead of a back stack entry id when the call is skipped.
    return if (showing)
      -1
    else {
      showing = true
      super.show(transaction, tag)
    }
  }
}
