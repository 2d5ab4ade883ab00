/*
 * Shows a non-draggable bottom sheet that asks for ad consent and takes no arguments. Confirm and
 * cancel each record a permission user property, log a named interaction, and post true or false
 * as the favorite state on the ForYouViewModel owned by the parent fragment. Neither button calls
 * dismiss here, so the sheet stays open after posting. Like its sibling sheet, a showing flag set
 * by the show overrides and onViewCreated, and cleared in onDismiss, ignores repeated show calls
 * on one instance.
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
import com.dorritor.circle.extension.onDebouncedClick
import app.databinding.ConfirmDialogBinding
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import javax.inject.Inject

class PushAdvertisementConsentKrConfirmBottomSheet : DaggerBottomSheetDialogFragment() {

  private lateinit var binding: ConfirmDialogBinding
  private lateinit var forYouViewModel: ForYouViewModel
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  // Guards against showing the sheet more than once at a time.
  private var showing = false
  @Inject lateinit var analyticsHelper: AnalyticsHelper

  companion object Factory {
    /**
     * Nothing is put into arguments, so recreation needs no saved state.
     */
    fun newInstance(): PushAdvertisementConsentKrConfirmBottomSheet {
      return PushAdvertisementConsentKrConfirmBottomSheet()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_push_advertisement_consent_kr_confirm_bottom_sheet, container, false
    )
    // requireParentFragment throws unless the sheet is hosted by a fragment, whose store supplies
    // the shared ForYouViewModel.
    forYouViewModel = ViewModelProvider(
      requireParentFragment().viewModelStore,
      viewModelFactory
    )[ForYouViewModel::class.java]
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Cleared before super so this instance can be shown again once it closes.
    showing = false
    super.onDismiss(dialog)
  }

  override fun onStart() {
    super.onStart()
    // Skipped while the dialog is null; otherwise swiping to close is turned off.
    dialog?.let {
      BottomSheetBehavior.from(
        it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
      ).isDraggable = false
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Covers the case where the sheet was added without the overridden show methods.
    showing = true
    binding.apply {
      mConfirm.onDebouncedClick {
        // The confirm path records the permission property as "1", paired with the agree event.
        analyticsHelper.trackUserPropertyPermission("1")
        analyticsHelper.logEvent(
          UserInteraction(
            actionOn = "BtnAdsConsentAgree"
          )
        )
        // Posting true marks consent given on the shared view model.
        forYouViewModel.postFavoriteState(true)
      }
      mCancel.onDebouncedClick {
        // The cancel path mirrors confirm, recording "0" and the reject event.
        analyticsHelper.trackUserPropertyPermission("0")
        analyticsHelper.logEvent(
          UserInteraction(
            actionOn = "BtnAdsConsentReject"
          )
        )
        // Posting false marks consent refused on the same shared view model.
        forYouViewModel.postFavoriteState(false)
      }
    }
  }

  /**
   * While showing is true, show returns early, so a second call before onDismiss does nothing.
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
    // Returns -1 in place of a back stack entry id when the call is skipped.
    return if (showing)
      -1
    else {
      showing = true
      super.show(transaction, tag)
    }
  }
}
