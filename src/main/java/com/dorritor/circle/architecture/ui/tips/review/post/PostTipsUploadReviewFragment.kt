/*
 * Drives the review step of posting tips: it shows the images picked earlier, uploads them, then
 * submits the tips and closes the activity. createViewModel sets both lateinit view models, so it
 * must run before observers, clicks or initChildUi use them. initChildUi points
 * viewModel.userHeightData at the activity-scoped uploadData, and the image list and the upload
 * results both read that shared object. The flow runs from uploadImageAction to uploadImages, then
 * to viewModel.uploadTips(), and ends in updateTipsAction, where the activity finishes with
 * RESULT_OK and a reload flag.
 */
package com.dorritor.circle.architecture.ui.tips.review.post

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.PostTipsActivity
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewFragment
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel
import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadParams
import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadResponseWrapper
import javax.inject.Inject
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.deeplink.SnackbarHelper
import com.dorritor.circle.architecture.ui.tips.upload.UpLoadImageListener
import com.dorritor.circle.architecture.ui.tips.upload.TipsImageUploadService
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.upload.UploadViewModel
import tips.upload.items.TipsUploadImageItem
import views.fadeVisibility

class PostTipsUploadReviewFragment : BaseTipsUploadReviewFragment() {
    /**
     * Each upload sets this service up again with this fragment's lifecycleScope and a new
     * listener before the task runs.
     */
    @Inject
    lateinit var tipsImageUploadService: TipsImageUploadService

    private val actionButtonTextId = R.string.uploadReview_actionButton_post

    override val postButtonTextRes: Int
        get() = actionButtonTextId

    private val postButtonName = "PostButton"
    override val analyticsEventName: String
        get() = postButtonName

    /**
     * Comes from the activity's ViewModelStore, so its uploadData outlives this fragment and other
     * fragments of the same activity can read it.
     */
    private lateinit var activityViewModel: UploadViewModel
    private lateinit var viewModel: PostTipsUploadReviewViewModel
    override fun createViewModel(): BaseTipsUploadReviewViewModel {
        // Two stores are used: the activity one for shared upload data, and the fragment's own
        // store for this screen's state.
        activityViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[UploadViewModel::class.java]
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[PostTipsUploadReviewViewModel::class.java]
        return viewModel
    }

    private val analyticsScreenName = "TipsUpload-UploadReview"
    override val screenName: String
        get() = analyticsScreenName

    override fun childFragmentInitViewModelObservers() {
        viewModel.updateTipsAction.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Boolean>() {
                override fun onSuccess(value: Boolean) {
                    viewModel.postUpdateTips(true)
                    // The 500 ms delay holds the progress state before the activity closes. The
                    // safe cast means nothing happens if the fragment is no longer attached to a
                    // PostTipsActivity.
                    Handler().postDelayed({
                        // Handle upload button and progress bar disabled state
                        viewModel.isUploadState = false
                        viewModel.setProgressBarVisibility(View.GONE)

                        // Finish activity
                        (this@PostTipsUploadReviewFragment.activity as? PostTipsActivity)?.apply {
                            // The activity's own intent, carrying the reload flag, is sent back as
                            // its result so the caller can tell the tips data changed.
                            intent.putExtra("KEY_RELOAD_TIPS_DATA", true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }, 500)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // Clearing the upload state and hiding the progress bar here lets the user try
                    // posting again after a failure.
                    viewModel.isUploadState = false
                    viewModel.setProgressBarVisibility(View.GONE)
                    // Without a context, for example once detached, no snackbar is shown.
                    context?.let {
                        SnackbarHelper.showError(it, throwable, binding.root, binding.postButton)
                    }
                }
            }
        )

        // Each emitted list of ImageUploadParams starts one upload run through uploadImages.
        viewModel.uploadImageAction.observe(
            viewLifecycleOwner,
            EventObserver { imageUploadList ->
                uploadImages(imageUploadList)
            }
        )

        // Handles the result of loadCurrentUserProfile, which initChildUi calls.
        viewModel.userProfileEvents.observe(
            viewLifecycleOwner,
            EventObserver { resource ->
                when (resource) {
                    is Success -> {
                        viewModel.setProgressBarVisibility(View.GONE)
                        viewModel.requestLocationSetting()
                        // data may be null. The safe call makes the place check false in that
                        // case, so the suggest list is only refreshed when placeMainText has text.
                        resource.data.let {
                            this.updateHeightField()
                            this.setupGenderSection()
                            // update the suggest layout
                            if (!it?.placeMainText.isNullOrEmpty()) {
                                updateSuggestList()
                            }
                        }
                    }
                    is Error -> {
                        viewModel.setProgressBarVisibility(View.GONE)

                        context?.let {
                            SnackbarHelper.showError(
                                it, resource.throwable, binding.root, binding.postButton
                            )
                        }
                    }
                    is Loading -> Unit
                }
            }
        )
    }

    override fun onPhotoItemClicked(position: Int) {
        // Stores the tapped index in the shared upload data for the preview screen. If uploadData
        // is null, no index is saved but navigation still happens.
        activityViewModel.uploadData?.imageSelectIndex = position
        findNavController().navigate(PostTipsReviewNavigation.toReviewPreviewAction())
    }

    override fun submitUploadItems() {
        bindUploadImages()
    }

    private fun bindUploadImages() {
        val imageUploadItemList = viewModel.userHeightData.postUploadItemDataList.map {
            // An item without a decoded bitmap shows the card's placeholder.
            TipsUploadImageItem(viewModel, it.galleryImage.bitmap)
        }
        // Replaces the whole image section with items built from the current upload list.
        imageSection.update(imageUploadItemList)
    }

    private fun uploadImages(imageUploadList: List<ImageUploadParams>) {
        tipsImageUploadService
            .setLifecycleScope(lifecycleScope)
            .setUpLoadImageListener(object : UpLoadImageListener {
                // Every response is mapped back to its item before the result is acted on, so
                // failed and successful states are both recorded.
                override fun uploadImageComplete(hasError: Boolean, imageUploadResponseList: List<ImageUploadResponseWrapper>) {
                    /*Handling upload results*/
                    val postUploadList = imageUploadResponseList.map {
                        // uploadIndex is the item's position in postUploadItemDataList. A response
                        // with uploadIndex 2 updates the third item.
                        val uploadItem = viewModel.userHeightData.postUploadItemDataList[it.uploadIndex]
                        // 1 on success, 2 on failure
                        uploadItem.uploadState = if (it.isSuccess) 1 else 2
                        if (it.isSuccess) {
                            // Only successful uploads carry a server file name; failed items keep
                            // their previous value.
                            uploadItem.sourceImageFileName = it.uploadResponse!!.sourceImageFileName
                        }
                        uploadItem
                    }
                    if (hasError) {
                        // findLast reports the last failure. If uploads at positions 0 and 3 fail,
                        // the error from 3 is shown. If no failure is found, an empty Throwable is
                        // used.
                        val lastException = imageUploadResponseList.findLast { !it.isSuccess }
                        viewModel.isUploadState = false
                        viewModel.setProgressBarVisibility(View.GONE)
                        SnackbarHelper.showError(
                            requireContext(),
                            lastException?.throwable ?: Throwable(),
                            binding.root,
                            binding.postButton
                        )
                    } else {
                        // Submit information
                        viewModel.uploadTips()
                    }
                }
            })
            .executeUploadTask(imageUploadList)
    }

    override fun onBackPressed() {
        analyticsHelper.track(
            UserInteraction(
                source = screenName,
                actionOn = "BtnReturn"
            )
        )
        // The flag goes onto the previous entry's SavedStateHandle before popping, so the screen
        // below can tell the return came from here. With no previous entry, nothing is set.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("BACK_FROM_UPLOAD", true)
        findNavController().popBackStack()
    }

    override fun initChildUi() {
        analyticsHelper.track(
            ScreenInteraction(
                screenName = screenName
            )
        )
        // The tutorial appears at once (0) when the guide should show, or fades out over 350
        // otherwise.
        if (viewModel.isShowTipsGuide()) {
            binding.tutorialLayout.fadeVisibility(true, 0)
        } else {
            binding.tutorialLayout.fadeVisibility(false, 350)
        }

        // userHeightData is the same object as the activity's uploadData, not a copy, so upload
        // states written later are seen by the activity view model too. This also means the data
        // must not be null when this runs.
        activityViewModel.uploadData!!.apply {
            unit = viewModel.measurementSystem
            viewModel.userHeightData = this
        }
        viewModel.loadCurrentUserProfile()

        bindUploadImages()
        // Runs after the image list is bound, so draft field values go onto an already populated
        // screen.
        restoreDraftFields()
    }
}
