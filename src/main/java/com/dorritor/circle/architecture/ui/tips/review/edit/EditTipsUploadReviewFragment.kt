/*
 * Edit version of the tips upload review screen. It merges the user's changed inputs into existing
 * tips data, redisplays the form and tagged images, and saves the change. createViewModel must run
 * before anything else, because it sets both lateinit view models. The screen-scoped view model
 * drives form state and save requests. The activity-scoped PostEditTipsViewModel holds the
 * transfer data, which the preview screen also reads. A successful update closes the activity with
 * RESULT_OK, and an error hides progress and shows a snackbar.
 */
package com.dorritor.circle.architecture.ui.tips.review.edit

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.SnackbarHelper
import app.extensions.customAlert
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.ui.tips.PostEditTipsViewModel
import com.dorritor.circle.architecture.ui.tips.UploadData
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.ui.tips.EditTipsTransferData
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewFragment
import com.dorritor.circle.architecture.ui.tips.review.post.PostTipsReviewNavigation
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import tips.upload.items.TipsUploadImageItem

/**
 * Upload review screen used when editing existing tips.
 */
class EditTipsUploadReviewFragment : BaseTipsUploadReviewFragment() {

    /**
     * Assigned only in createViewModel, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: EditTipsUploadReviewViewModel
    private lateinit var postEditTipsViewModel: PostEditTipsViewModel

    @StringRes
    override val postButtonTextRes: Int = R.string.uploadReview_actionButton_saveChange

    override val analyticsEventName: String
        get() = BUTTON_TAG
    override val screenName: String
        get() = SCREEN_NAME

    override fun createViewModel(): BaseTipsUploadReviewViewModel {
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(EditTipsUploadReviewViewModel::class.java)
        // Uses the activity's ViewModelStore, so other fragments in this activity get the same
        // instance and can read imageSelectIndex.
        postEditTipsViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(PostEditTipsViewModel::class.java)

        return viewModel
    }

    /**
     * Stores the clicked photo position and navigates to the post tips review
     */
    override fun onPhotoItemClicked(position: Int) {
        // If the transfer data is null, no index is stored, but the navigation below still
        // happens.
        postEditTipsViewModel.editTipsTransferData?.imageSelectIndex = position
        findNavController().navigate(PostTipsReviewNavigation.toReviewPreviewAction())
    }

    /**
     * Deliberately empty, so no scroll position is prepared on restore.
     */
    override fun prepareScrollOnRestore() {
        // Do nothing
    }

    /**
     * Observes edit requests and upload results
     */
    override fun childFragmentInitViewModelObservers() {
        // Each event carries EditTipsTransferData, which submitEditedData turns into UploadData.
        viewModel.initEditTipsAction.observe(viewLifecycleOwner, EventObserver {
            submitEditedData(it)
        })

        viewModel.updateEditTipsAction.observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
            override fun onError(throwable: Throwable) {
                // Progress is hidden and the upload flag is cleared so the user can press save
                // again.
                viewModel.setProgressBarVisibility(View.GONE)
                viewModel.isUploadState = false
                // The snackbar is skipped when the fragment has no context.
                context?.let {
                    SnackbarHelper.showError(it, throwable, binding.root, binding.postButton)
                }
            }

            override fun onSuccess(resultData: Boolean) {
                // finish() does not stop this method, so the flag and progress updates below still
                // run.
                finishActivityWithResult()
                viewModel.isUploadState = false
                viewModel.setProgressBarVisibility(View.GONE)
            }
        })
    }

    /**
     * Shows the tagged images of the edited tips
     */
    private fun submitTaggedItems() {
        // If the transfer data or its tagged list is null, the section keeps its items. Otherwise
        // each image becomes one item, so three tagged images give three items.
        postEditTipsViewModel.editTipsTransferData?.taggedImagesData?.let { taggedImagesData ->
            imageSection.update(
                taggedImagesData
                        .map { TipsUploadImageItem(viewModel = viewModel, imageUrl = it.url) }
            )
        }
    }

    /**
     * Finish activity and set result as [Activity.RESULT_OK]
     */
    private fun finishActivityWithResult() {
        // Returns the activity's own launching intent as the result data.
        val intent = activity?.intent
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    /**
     * Submit data to view model
     */
    private fun submitEditedData(data: EditTipsTransferData) {
        // The unit comes from the view model, not from the edit data.
        val measurementSystem = viewModel.measurementSystem
        val uploadData = UploadData(
                tipsTitle = data.tipsTitle,
                tipsCaption = data.tipsCaption,
                genderValue = data.genderValue,
                heightValue = data.heightValue,
                location = Location(data.location.placeId, data.location.description, false),
                unit = measurementSystem,
                // IDs of all tagged images
                editTipsImageIds = (data.taggedImagesData.map { it.id }.toMutableList()))

        // The height data is updated before trackAndSave, so the notify call there sees the new
        // values.
        viewModel.updateUserHeightData(uploadData)
        trackAndSave(data)
    }

    private fun showDiscardDialog() {
        // No dialog is shown when the fragment is detached.
        context?.let { context ->
            val alert = context.customAlert {
                setMessage(getString(R.string.uploadReview_dialogSaveChange_message))
                // Discard finishes the activity without calling setResult here, unlike a
                // successful save.
                setItemAction(getString(R.string.addTags_dialogSaveDraft_buttonDiscard)) {
                    activity?.finish()
                }
                // Cancel only dismisses the dialog.
                setNeutralButton(R.string.shared_dialog_buttonCancel) { }
            }
            // customAlert can return null, so show is called safely.
            alert?.show()
        }
    }

    private fun trackAndSave(data: EditTipsTransferData) {
        // Steps run in order: track, rebuild the images, notify, restore the drafts, then refresh
        // all views last so they reflect the earlier steps.
        val objType = ObjectType.TIPS.type
        analyticsHelper.track(ScreenInteraction(
                screenName = screenName,
                objectType = objType,
                objectName = data.tipsTitle,
                objectId = data.tipsId.toString()
        ))
        submitTaggedItems()
        viewModel.notifyUserHeightDataChanged()
        restoreDraftFields()
        refreshAllViews()
    }

    /**
     * Copies changed inputs into the edit data and requests the edit
     */
    override fun initChildUi() {
        // The tutorial layout is shown only while the guide flag is set.
        val visibility = if (viewModel.isShowTipsGuide()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tutorialLayout.visibility = visibility
        viewModel.notifyUserHeightDataChanged()
        val input = viewModel.userHeightData
        // A field is copied only when it differs. For example, caption "a" becomes "b", while an
        // unchanged title stays. Location is compared by description only, so a new placeId with
        // the same description is not copied.
        viewModel.editTipsTransferData.let { tipsData ->
            if (input.tipsCaption != tipsData.tipsCaption) {
                tipsData.tipsCaption = input.tipsCaption
            }

            if (input.tipsTitle != tipsData.tipsTitle) {
                tipsData.tipsTitle = input.tipsTitle
            }

            if (input.genderValue != tipsData.genderValue) {
                tipsData.genderValue = input.genderValue
            }

            if (input.heightValue != tipsData.heightValue) {
                tipsData.heightValue = input.heightValue
            }

            if (input.location.description != tipsData.location.description) {
                tipsData.location = input.location
            }

            // The merged data is then handled by the initEditTipsAction observer, which calls
            // submitEditedData.
            viewModel.initEditTips(tipsData)
        }

        // Requested after the edit data is submitted.
        viewModel.requestLocationSetting()
    }

    override fun onBackPressed() {
        // Back opens the discard dialog instead of leaving at once. The interaction is logged
        // whatever the user then picks.
        showDiscardDialog()
        val userInteractionElement = UserInteraction(
                source = SCREEN_NAME,
                actionOn = BTN_BACK)
        analyticsHelper.logUserInteraction(userInteractionElement)
    }

    /**
     * Used as the screen name and analytics tags for this screen.
     */
    private companion object {
        private const val SCREEN_NAME = "TipsUpload-Edit"
        private const val BUTTON_TAG = "SaveButton"
        private const val BTN_BACK = "BtnReturn"
    }
}
