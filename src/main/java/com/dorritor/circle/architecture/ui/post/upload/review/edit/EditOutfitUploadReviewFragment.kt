/*
 * Screen for editing an existing post, built on the base review fragment by filling in its hooks.
 * viewModel is lateinit and is set only in initViewModel, so every other hook depends on that
 * running first. initOutfit loads the post and, with consent, the location settings. A loaded post
 * rebuilds the list through updateGroupie. Saving goes through updateGalroLio. A successful save
 * writes the edited fields into the activity's intent as an OK result and closes the activity.
 * Back always asks first, with a save-or-leave dialog or a discard dialog chosen by whether the
 * caption has text.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.edit

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.deeplink.isConsentGranted
import app.deeplink.showApiErrorMessage
import app.deeplink.showSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorritor.circle.architecture.common.ResourceObserver
import app.toast2.ToastData
import com.dorritor.circle.architecture.ui.post.upload.review.edit.EditOutfitUploadReviewViewModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewFragment
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.widget.toast.CustomToast
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.source.remote.network.ApiException
import javax.inject.Inject

class EditOutfitUploadReviewFragment : BaseOutfitUploadReviewFragment() {
    override val toolBarNameRes = R.string.uploadReview_screen_titleEdit

    private lateinit var viewModel: EditOutfitUploadReviewViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun childFragmentInitUI() {
        // Editing offers no draft saving, so that button is hidden and the post button is
        // relabelled as save changes.
        binding.saveDraft.visibility = View.GONE
        binding.post.text =
            requireContext().getText(R.string.uploadReview_actionButton_saveChange)

        setPostButtonEnable()
    }

    override fun childFragmentInitViewModelObservers() {
        initViewModelObservers()
    }

    override val captionHintStringRes: Int
        get() = 0

    override val screenName = "GalroLio-Edit"

    override fun initOutfit() {
        // An id of 0 or below skips the fetch, so galroLioResult never fires and the list is not
        // rebuilt from server data.
        if (viewModel.outfitScreenState.outfitId > 0) {
            viewModel.requestGalroLio(viewModel.outfitScreenState.outfitId)
        }
        // Location settings are requested only when this consent check passes. Otherwise they are
        // never asked for on this screen.
        if (otPublishersHeadlessSDK.isConsentGranted("C0003", "GeoLocation")) {
            viewModel.requestLocationSetting()
        }
    }

    override fun initViewModel(): BaseOutfitUploadReviewViewModel {
        // The view model is scoped to the activity's store, so this fragment and anything else in
        // the activity using the same factory share one instance and its outfitScreenState.
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(EditOutfitUploadReviewViewModel::class.java)

        return viewModel
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        // A null caption, or one that is only spaces (such as "  ", which trims to ""), takes the
        // discard branch instead of the save prompt.
        if (viewModel.outfitScreenState.caption?.trim()?.isNotEmpty() == true) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.uploadReview_dialogSaveChange_message)
                .setPositiveButton(R.string.uploadReview_dialogSaveChange_buttonYes) { dialog, _ ->
                    dialog.dismiss()
                    // Saving does not finish here. The activity closes only when updateResult
                    // reports success, and on error it stays open.
                    viewModel.updateGalroLio()
                }
                .setNegativeButton(R.string.uploadReview_dialogSaveChange_buttonNo) { dialog, _ ->
                    dialog.dismiss()
                    // Leaves without sending the edits.
                    activity?.finish()
                }
                .show()
        } else {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.uploadReview_dialogDiscardChange_message)
                .setPositiveButton(R.string.uploadReview_dialogDiscardChange_buttonOK) { dialog, _ ->
                    dialog.dismiss()
                    // Discarding closes the activity, while Cancel below only dismisses the dialog
                    // and stays on the screen.
                    activity?.finish()
                }
                .setNegativeButton(R.string.shared_dialog_buttonCancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun initViewModelObservers() {
        // Observe outfit detail's loading status
        viewModel.galroLioResult.observe(
            viewLifecycleOwner,
            object : ResourceObserver<GalroLio>() {
                override fun onSuccess(data: GalroLio) {
                    viewModel.setProgressBarVisibility(View.GONE)
                    // updateGroupie redraws the review list from the view model's loaded data.
                    updateGroupie(viewModel)
                }

                override fun onError(throwable: Throwable) {
                    // The base observer's error handling runs before the progress bar is hidden
                    // and the message is shown.
                    super.onError(throwable)
                    viewModel.setProgressBarVisibility(View.GONE)

                    context?.run {
                        showApiErrorMessage(throwable, binding.root, binding.post)
                    }
                }
            }
        )
        // Observe upload's result
        viewModel.updateResult.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Boolean>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // The upload flag is cleared on both error and success, so it does not stay
                    // set once a save attempt ends.
                    viewModel.isUploadState = false
                    viewModel.setProgressBarVisibility(View.GONE)

                    // Only a 400 response with a non-empty server message shows that message
                    // verbatim in a snackbar. A 400 with an empty message, like any other error,
                    // falls to the generic API error display.
                    if (throwable is ApiException &&
                        throwable.statusCode == 400 &&
                        !throwable.messageError.isNullOrEmpty()
                    ) {
                        context?.run {
                            showSnackbar(
                                binding.root,
                                binding.post,
                                ToastData(
                                    throwable.messageError.toString(),
                                    R.string.shared_dialog_buttonOK,
                                    false,
                                    false
                                )
                            )
                        }
                    } else {
                        context?.showApiErrorMessage(throwable, binding.root, binding.post)
                    }
                }

                override fun onSuccess(success: Boolean) {
                    viewModel.isUploadState = false
                    viewModel.setProgressBarVisibility(View.GONE)
                    showUpdateToastAndFinish()
                }
            }
        )
    }

    private fun showUpdateToastAndFinish() {
        CustomToast.show(
            requireContext(),
            binding.root as ViewGroup,
            resources.getString(R.string.uploadReview_toast_postUpdated)
        )
        // The extras are read from updateGalroLioBody, the values that were sent, so the caller
        // receives the saved edits keyed by these names.
        val intent = activity?.intent
        intent?.putExtra("KEY_OUTFIT_ID", viewModel.outfitScreenState.outfitId)
        intent?.putExtra("EDIT_USER_DATA", viewModel.updateGalroLioBody.styleGender)
        intent?.putExtra("EDIT_USER_HEIGHT", viewModel.updateGalroLioBody.height)
        intent?.putExtra(
            "EDIT_USER_PLACE",
            viewModel.updateGalroLioBody.place_MainText
        )
        intent?.putExtra("EDIT_CAPTION", viewModel.updateGalroLioBody.caption)
        // The result is set before finish so the calling screen receives it. The transition is
        // overridden after finish to give the slide-out exit.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }
}
