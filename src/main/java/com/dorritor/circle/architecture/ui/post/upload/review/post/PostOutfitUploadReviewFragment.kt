/*
 * Runs the last review step of an outfit upload, adding draft saving and post-result handling on
 * top of the base review fragment. The view model comes from the activity's store in initViewModel
 * and is loaded by initOutfit. Its LiveData streams are then observed: the profile result fills
 * the gender, height and location groups, insertDraftResult closes the saving dialog and either
 * pops this screen or finishes the activity, and updateOutfitResult deletes any draft and returns
 * RESULT_OK. The exitAfterSave flag links the back-press save path to the draft-result observer,
 * and one LoadingDialog is built lazily and reused by both save paths.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.post

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.deeplink.isConsentGranted
import app.deeplink.showApiErrorMessage
import app.gallery.LoadingDialog
import logging.Logger
import app.outfit.review.BrilaVelViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.utils.setVisibleForBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.post.PostActivity
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewFragment
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.ui.post.upload.review.base.GenderOutfitUploadReviewItem
import com.dorritor.circle.architecture.ui.post.upload.review.base.HeightOutfitUploadReviewItem
import com.dorritor.circle.architecture.ui.post.upload.review.base.LocationOutfitUploadReviewItem
import com.dorritor.circle.architecture.utils.FileUtils
import com.dorritor.circle.architecture.widget.toast.CustomToast
import javax.inject.Inject
import ui.common.HashTagStore

class PostOutfitUploadReviewFragment : BaseOutfitUploadReviewFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Assigned only in initViewModel; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var viewModel: BrilaVelViewModel

  /**
   * Stays null until the first VISIBLE request, then is kept and reused for later saves.
   */
  private var progressDialog: LoadingDialog? = null
  // Set when saving is triggered by back navigation; the screen pops once the draft is saved.
  private var exitAfterSave = false
  override val toolBarNameRes get() = R.string.uploadReview_screen_titleUpload
  override val captionHintStringRes get() = R.string.uploadReview_postContent_placeholder

  override val screenName: String
    get() = "OutfitUpload-UploadReview"

  /**
   * Back press never navigates here. It starts a draft save, and the screen is popped only when
   * insertDraftResult reports success.
   */
  override fun onBackPressed() {
    checkSpaceAndSaveDraft()
  }

  private fun checkSpaceAndSaveDraft() {
    // When space is short, only the dialog appears and the screen stays open with exitAfterSave
    // unchanged.
    if (!FileUtils.hasEnoughFreeSpace()) showNoEnoughSpaceDialog()
    else {
      // Must be set before saveDraft so the result observer knows to navigate up instead of
      // finishing the activity.
      exitAfterSave = true
      setSavingDialogVisibility(View.VISIBLE)
      saveDraft()
    }
  }

  override fun childFragmentInitUI() {
    bindSaveDraftButton()
    setPostButtonEnable(true)
  }

  override fun childFragmentInitViewModelObservers() {
    // A missing activity or a missing extra both give false.
    val isPostOutfitShowHint = activity?.intent?.getBooleanExtra(
      "KEY_OPEN_ABOUT_UPLOAD_OUFIT_HIDEN",
      false
    ) ?: false
    viewModel.setPublishReady(isPostOutfitShowHint)
    viewModel.userProfileResult.observe(viewLifecycleOwner, EventObserver {
      when (it) {
        is Success -> {
          viewModel.setProgressBarVisibility(View.GONE)
          // The location setting is requested only when this consent check passes; the rows below
          // are filled either way.
          if (otPublishersHeadlessSDK.isConsentGranted("C0003", "GeoLocation")) {
            viewModel.requestLocationSetting()
          }
          genderGroup.update(listOf(GenderOutfitUploadReviewItem(viewModel, this)))
          heightGroup.update(listOf(HeightOutfitUploadReviewItem(viewModel, this)))
          // The location row is added only for non-empty placeMainText; a null data also skips it.
          if (!it.data?.placeMainText.isNullOrEmpty()) {
            locationGroup.update(listOf(LocationOutfitUploadReviewItem(viewModel, this)))
          }
        }
        is Error -> {
          viewModel.setProgressBarVisibility(View.GONE)
          context?.showApiErrorMessage(it.throwable, binding.root, binding.post)
        }
        is Loading -> {
        }
      }
    })
    viewModel.showTutorialView.observe(viewLifecycleOwner, Observer {
      it.first.setVisibleForBinding(true, 0)
    })
    viewModel.insertDraftResult.observe(viewLifecycleOwner, EventObserver {
      when (it) {
        is Success<*> -> {
          viewModel.showDraftRedDot()
          setSavingDialogVisibility(View.GONE)
          if (exitAfterSave) {
            // Reset first, so a later save from the button takes the toast-and-finish branch
            // instead of popping again.
            exitAfterSave = false
            findNavController().navigateUp()
          } else {
            // Button saves show the toast after 500 ms and then finish the whole activity rather
            // than navigating up.
            Handler().postDelayed({
              CustomToast.show(
                requireContext(),
                binding.root as ViewGroup,
                getString(R.string.uploadReview_toast_draftSaved)
              )
              activity?.finish()
            }, 500)
          }
        }
        is Error -> {
          // Failure leaves exitAfterSave as it was, so the screen stays open after the error
          // dialog.
          setSavingDialogVisibility(View.GONE)
          showSaveDraftError()
        }
        Loading -> {}
      }
    })
    viewModel.updateOutfitResult.observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
      override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // Both outcomes clear isUploadState and hide the progress bar before doing anything else.
        viewModel.isUploadState = false
        viewModel.setProgressBarVisibility(View.GONE)
        context?.showApiErrorMessage(throwable, binding.root, binding.post)
      }

      override fun onSuccess(data: Boolean) {
        viewModel.isUploadState = false
        viewModel.setProgressBarVisibility(View.GONE)
        // Deletes the draft this post was edited from, if any; DeleteDraftObserver logs the
        // result.
        viewModel.draft?.let { draft -> viewModel.deleteDraft(draft) }
        finishWithUploadResult(data)
      }
    })
    viewModel.deleteDraftAction.observe(viewLifecycleOwner, DeleteDraftObserver())
  }

  private fun finishWithUploadResult(data: Boolean) {
    // A false result does nothing more, so the screen stays open with the progress bar already
    // hidden.
    if (data) {
      val postActivity = activity as? PostActivity
      postActivity?.run {
        CustomToast.show(
          requireContext(),
          this@PostOutfitUploadReviewFragment.binding.root as ViewGroup,
          this@PostOutfitUploadReviewFragment.resources.getString(
            R.string.uploadReview_toast_posted
          )
        )
        this@PostOutfitUploadReviewFragment.viewModel.setPrimaryFlag(true)
        // Both branches set from_hash_tag and KEY_RELOAD_DATA; only the Instagram-import flow also
        // sets KEY_UPLOAD_IMAGE_SUCCESS.
        if (this.fromInstagramImport) {
          intent.putExtra("from_hash_tag", hasHashTag())
          intent.putExtra("KEY_UPLOAD_IMAGE_SUCCESS", true)
          intent.putExtra("KEY_RELOAD_DATA", true)
          setResult(Activity.RESULT_OK, intent)
          finish()
        } else {
          intent.putExtra("from_hash_tag", hasHashTag())
          intent.putExtra("KEY_RELOAD_DATA", true)
          setResult(Activity.RESULT_OK, intent)
          finish()
        }
      }
    }
  }

  private fun hasHashTag(): Boolean {
    // Only sourceType 1 checks the store. For example, after saveAsDraftWithSource sets 3, this
    // returns false even when tags are stored.
    if (viewModel.outfitScreenState.sourceType == 1) {
      val sb: CharSequence? = HashTagStore.hashTags()
      if (!sb.isNullOrEmpty()) return true
    }
    return false
  }

  private fun saveAsDraftWithSource() {
    // The button path tags the state with sourceType 3 and copies measurementSystem into unit
    // before saving; the back-press path saves without these changes.
    viewModel.outfitScreenState.sourceType = 3
    viewModel.outfitScreenState.unit = viewModel.measurementSystem
    setSavingDialogVisibility(View.VISIBLE)
    saveDraft()
  }

  private fun setSavingDialogVisibility(visibility: Int) {
    when (visibility) {
      View.VISIBLE -> {
        if (null == progressDialog) {
          progressDialog = LoadingDialog(
            requireContext(),
            savingContent = requireContext().getString(R.string.uploadReview_saving_text)
          )
        }
        progressDialog?.show()
      }
      else -> {
        // Dismisses only a dialog that is showing, so hiding before any dialog was built does
        // nothing.
        if (null != progressDialog && progressDialog!!.isShowing) {
          progressDialog?.dismiss()
        }
      }
    }
  }

  private fun showSaveDraftError() {
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(R.string.uploadReview_dialogSaveDraftError_title)
      .setMessage(R.string.uploadReview_dialogSaveDraftError_message)
      .setPositiveButton(R.string.uploadReview_dialogSaveDraftError_button) { dialog, _ ->
        dialog.dismiss()
      }
      .show()
  }

  private fun bindSaveDraftButton() {
    binding.saveDraft.visibility = View.VISIBLE
    binding.saveDraft.setOnClickListener {
      viewModel.onTraceUserInteraction(screenName, "SaveDraftButton")
      saveAsDraftWithSource()
    }
  }

  private fun saveDraft() {
    viewModel.saveDraft()
  }

  /**
   * Uses the same title and message as showSaveDraftError; only the button label differs.
   */
  private fun showNoEnoughSpaceDialog() {
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(R.string.uploadReview_dialogSaveDraftError_title)
      .setMessage(R.string.uploadReview_dialogSaveDraftError_message)
      .setPositiveButton(R.string.shared_dialog_buttonOK) { dialog, _ ->
        dialog.dismiss()
      }
      .show()
  }

  override fun initViewModel(): BaseOutfitUploadReviewViewModel {
    // Scoped to the activity's viewModelStore, so the instance outlives this fragment's view and
    // is shared with anything in the activity that requests the same class.
    viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
      .get(BrilaVelViewModel::class.java)
    return viewModel
  }

  override fun initOutfit() {
    viewModel.loadUserProfile()
  }

  /**
   * A nested class, not an inner one, so it holds no reference to the fragment. Only non-empty ids
   * are logged, and errors are left to ResourceObserver's own onError.
   */
  class DeleteDraftObserver : ResourceObserver<String>() {
    override fun onSuccess(data: String) {
      if (data.isNotEmpty()) {
        Logger.log("$data draft is delete successful")
      }
    }
  }
}
