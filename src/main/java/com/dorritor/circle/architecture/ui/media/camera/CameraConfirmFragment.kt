/*
 * Shows a photo for confirmation, then either hands its file path back to the screen that opened
 * the camera or goes on to image processing. The caller is identified by the class name in the
 * "key_from_fragment_name" argument. onViewCreated uses that name to choose where the GalleryImage
 * comes from: the activity-scoped GalleryStateViewModel, the CameraViewModel of the fragment
 * tagged "CameraFragment", or Safe Args. The same name also sets the analytics screen name,
 * preview ratio and hint. initUI then sizes the preview and wires the toolbar, confirm and redo
 * buttons, and each handler branches on the same caller name to decide how to leave the screen.
 * galleryImage, and sharedViewModel or editProfileViewModel for the matching callers, must be set
 * in onViewCreated before any handler runs.
 */
package com.dorritor.circle.architecture.ui.media.camera

import com.dorritor.circle.architecture.ui.media.camera.CameraViewModel
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.databinding.FragmentCameraConfirmBinding
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.ui.post.PostActivity
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixFragment
import com.dorritor.circle.architecture.ui.tips.detail.manual.PostTipsSolmeRixFragment
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileViewModel
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.ui.base.BaseFragment
import glide.generated.GlideRequestsHelper
import com.bumptech.glide.Glide
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import logging.Logger
import javax.inject.Inject

class CameraConfirmFragment : BaseNavigationFragment() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentCameraConfirmBinding
    /**
     * Set in onViewCreated from one of three sources and read by the Glide load and confirmImage;
     * reading it before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var galleryImage: GalleryImage
    private var hintMessage: String? = null
    /**
     * Fully qualified class name of the caller, compared with class names in every branch; a null
     * or unmatched name takes the default paths: finish on back, pop on redo, navigate to image
     * processing on confirm.
     */
    private var fromFragmentName: String? = null
    /**
     * Fetched from the activity's ViewModelStore, and only for the SolmeRix, ClosetSolmeRix and
     * PostTipsSolmeRix callers, which are also the only ones confirmImage posts to.
     */
    private lateinit var sharedViewModel: GalleryStateViewModel
    /**
     * Passed to ConstraintSet.setDimensionRatio in initUI; stays "3:4" unless a branch reads
     * key_dimension_ratio.
     */
    private var dimensionRatio: String = CameraRatioType.RATIO_3_4.ratio
    private lateinit var cameraViewModel: CameraViewModel
    private lateinit var editProfileViewModel: EditProfileViewModel
    /**
     * Only the EditProfile branch sets it; initUI hands it to the binding.
     */
    private var showMask = false
    /**
     * Sent as the source of the UsePhoto event; each caller branch may overwrite it.
     */
    private var analyticsScreenName: String = "OutfitUpload-Camera"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_confirm, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored to the default on each view creation before a branch overrides it.
        analyticsScreenName = "OutfitUpload-Camera"

        // With no arguments the whole setup is skipped, so no image is loaded and initUI never
        // wires the buttons.
        arguments?.let { args ->

            this.fromFragmentName = args.getString("key_from_fragment_name")
            when {
                this.fromFragmentName == SolmeRixFragment::class.java.name
                        || this.fromFragmentName == ClosetSolmeRixFragment::class.java.name -> {
                    analyticsScreenName = "ManualItem-Camera"
                    // The !! on the next read throws NullPointerException if selectedImageLiveData
                    // holds no event yet.
                    sharedViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
                        .get(GalleryStateViewModel::class.java)
                    // peekContent reads the event without consuming it, so the image is read
                    // again when the view is recreated.
                    this.galleryImage = sharedViewModel.selectedImageLiveData.value?.peekContent()!!
                    this.hintMessage = args.getString("key_hint_message")
                    // Bundle.getString with a default returns "3:4" when the key is missing or
                    // maps to null.
                    this.dimensionRatio = args.getString("key_dimension_ratio", CameraRatioType.RATIO_3_4.ratio)

                }
                // Same setup as the branch above; the redo button later reopens the camera at 1:1
                // for this caller instead of 3:4.
                this.fromFragmentName == PostTipsSolmeRixFragment::class.java.name -> {
                    analyticsScreenName = "ManualItem-Camera"
                    sharedViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
                        .get(GalleryStateViewModel::class.java)
                    this.galleryImage = sharedViewModel.selectedImageLiveData.value?.peekContent()!!
                    this.hintMessage = args.getString("key_hint_message")
                    this.dimensionRatio = args.getString("key_dimension_ratio", CameraRatioType.RATIO_3_4.ratio)

                }

                this.fromFragmentName == EditProfileFragment::class.java.name -> {
                    analyticsScreenName = "ProfilePicture-Camera"
                    this.hintMessage = args.getString("key_hint_message")
                    this.dimensionRatio = args.getString("key_dimension_ratio", CameraRatioType.RATIO_3_4.ratio)
                    // getBoolean yields false when the key is missing.
                    this.showMask = args.getBoolean("key_is_show_mask")
                    // Needs a fragment tagged "CameraFragment" in the same FragmentManager with a
                    // non-null galleryImage; otherwise galleryImage stays unset and the log line
                    // below throws.
                    parentFragmentManager.findFragmentByTag("CameraFragment")?.let {
                        cameraViewModel = ViewModelProvider(it.viewModelStore, viewModelFactory)
                            .get(CameraViewModel::class.java)
                        cameraViewModel.galleryImage?.let {
                            this.galleryImage = it
                        }
                    }
                    // editProfileViewModel is only set if "EditProfileFragment" is found, and
                    // confirmImage needs it for this caller.
                    parentFragmentManager.findFragmentByTag("EditProfileFragment")?.let {
                        editProfileViewModel = ViewModelProvider(it.viewModelStore, viewModelFactory)
                            .get(EditProfileViewModel::class.java)
                    }
                }

                else -> {
                    // The bundle must carry "galleryImage" and "hintMessage" keys or fromBundle
                    // throws IllegalArgumentException; here the ratio stays "3:4" and the mask
                    // stays off.
                    CameraConfirmFragmentArgs.fromBundle(args).apply {
                        this@CameraConfirmFragment.galleryImage = this@apply.galleryImage
                        this@CameraConfirmFragment.hintMessage = this@apply.hintMessage
                    }
                }
            }
            Logger.log("imagePath: ${this.galleryImage.absoluteFilePath}")
            initUI()

            // The file is decoded to a Bitmap first, and the bitmap is then loaded into
            // photoPreview by a second request; a failed load gets no handling beyond the default.
            Glide.with(requireContext())
                .asBitmap()
                .load(this.galleryImage.absoluteFilePath)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (view == null) return
                        GlideRequestsHelper
                            .getRequests(requireContext())
                            .asBitmap()
                            .load(resource)
                            .into(binding.photoPreview)
                    }
                })
        }

    }

    /**
     * Copies dimensionRatio, hintMessage and showMask into the layout once, so it must run after
     * onViewCreated has filled them.
     */
    private fun initUI() {
        val listener = this@CameraConfirmFragment

        // Clones the current constraints and applies them back so only photoPreview's ratio
        // changes; with "3:4" and a preview that takes its height from the ratio, a width of 300
        // px gives a height of 400 px.
        val constrainSet = ConstraintSet()
        constrainSet.clone(binding.container)
        constrainSet.setDimensionRatio(
            binding.photoPreview.id,
            this@CameraConfirmFragment.dimensionRatio
        )
        constrainSet.applyTo(binding.container)


        binding.setHintMessage(this.hintMessage)
        binding.setIsShowMask(this.showMask)

        // Back navigation follows the caller: nav pops for the two SolmeRix callers,
        // FragmentManager pops for the child-hosted ClosetSolmeRix and EditProfile flows.
        binding.toolbar.setNavigationOnClickListener {
            when {
                fromFragmentName == PostTipsSolmeRixFragment::class.java.name -> {
                    findNavController().popBackStack()
                }
                fromFragmentName == SolmeRixFragment::class.java.name -> {
                    findNavController().popBackStack()
                }
                fromFragmentName == ClosetSolmeRixFragment::class.java.name -> {
                    popTagDetailFragments()
                }
                fromFragmentName == EditProfileFragment::class.java.name -> {
                    popEditProfileFragment()
                }

                else -> {
                    // Any other caller, including a null name, closes the whole hosting activity.
                    activity?.finish()
                }
            }

        }

        // The confirm button is the "UsePhoto" action: it tracks the event and then confirms the
        // image.
        binding.cameraConfirmButton.setOnClickListener {

            // The event is sent before confirmImage, so it is recorded even if the navigation that
            // follows fails.
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = analyticsScreenName,
                    actionOn = "UsePhoto"
                )
            )

            (listener)?.confirmImage()
        }

        // The redo button retakes the photo: for manual-tag callers it pops this screen and opens
        // the camera again with the ratio and hint for that caller (3:4 for SolmeRixFragment, 1:1
        // for PostTipsSolmeRixFragment).
        binding.cameraRedoButton.setOnClickListener {
            // navigate throws IllegalArgumentException when the action cannot be reached from the
            // current destination; the exception is logged, and the activity is finished only if
            // it is a PostActivity.
            try {
                // Only the two SolmeRix callers reopen the camera; ClosetSolmeRix and EditProfile
                // call childBackPress on the parent when it is a BaseFragment, and any other
                // caller just pops the nav stack.
                if (fromFragmentName == SolmeRixFragment::class.java.name) {
                    // This screen is popped first so the camera destination replaces it instead of
                    // stacking above it.
                    findNavController().popBackStack()
                    findNavController().navigate(
                        R.id.global_action_navigation_tag_item_detail_to_cameraFragment,
                        Bundle().apply {
                            // Uses the same keys onViewCreated reads, with the ratio fixed at
                            // "3:4" for this caller.
                            putString(
                                "key_dimension_ratio",
                                CameraRatioType.RATIO_3_4.ratio
                            )
                            putString(
                                "key_hint_message",
                                getString(R.string.camera_tagItem_tips)
                            )
                            putString(
                                "key_from_fragment_name",
                                SolmeRixFragment::class.java.name
                            )
                        })
                } else if (fromFragmentName == PostTipsSolmeRixFragment::class.java.name) {
                    findNavController().popBackStack()
                    findNavController().navigate(
                        R.id.global_action_navigation_tag_item_detail_to_cameraFragment,
                        Bundle().apply {
                            // PostTipsSolmeRix reopens at 1:1, unlike the 3:4 above.
                            putString(
                                "key_dimension_ratio",
                                CameraRatioType.RATIO_1_1.ratio
                            )
                            putString(
                                "key_hint_message",
                                getString(R.string.camera_tagItem_tips)
                            )
                            putString(
                                "key_from_fragment_name",
                                PostTipsSolmeRixFragment::class.java.name
                            )
                        })
                } else if (fromFragmentName == ClosetSolmeRixFragment::class.java.name
                    || fromFragmentName == EditProfileFragment::class.java.name
                ) {
                    (parentFragment as? BaseFragment)?.childBackPress()
                } else findNavController().popBackStack()
            } catch (exception: IllegalArgumentException) {
                // No rethrow, so for a non-PostActivity host the screen stays as it is.
                Logger.log("Navi to camera roll exception: + $exception")
                (requireActivity() as? PostActivity)?.finish()
            }
        }
    }

    /**
     * Works on the parent's child FragmentManager and does nothing without a parent. Flag 0 pops
     * entries above the named one but keeps it, and each pop runs only if a fragment with that tag
     * exists.
     */
    private fun popTagDetailFragments(){
        parentFragment?.childFragmentManager?.apply {
            if (findFragmentByTag("TagItemDetailFragment") != null) {
                popBackStack("TagItemDetailFragment", 0)
            }
            if (findFragmentByTag("EditMyClosetContainerFragment") != null) {
                popBackStack("EditMyClosetContainerFragment", 0)
            }
        }
    }

    /**
     * Same pattern as popTagDetailFragments, for the single "EditProfileFragment" entry.
     */
    private fun popEditProfileFragment(){
        parentFragment?.childFragmentManager?.apply {
            if (findFragmentByTag("EditProfileFragment") != null) {
                popBackStack("EditProfileFragment", 0)
            }
        }
    }

    /**
     * Manual-tag callers receive the file path through sharedViewModel, EditProfile gets it
     * through editProfileViewModel, and everyone else navigates to image processing with the whole
     * GalleryImage.
     */
    private fun confirmImage() {
        try {
            if (fromFragmentName == PostTipsSolmeRixFragment::class.java.name) {
                sharedViewModel.postText(this.galleryImage.absoluteFilePath)
                findNavController().popBackStack()
            } else if (fromFragmentName == SolmeRixFragment::class.java.name) {
                sharedViewModel.postText(this.galleryImage.absoluteFilePath)
                findNavController().popBackStack()
            } else if(fromFragmentName == ClosetSolmeRixFragment::class.java.name) {
                sharedViewModel.postText(this.galleryImage.absoluteFilePath)
                popTagDetailFragments()
            } else if(fromFragmentName == EditProfileFragment::class.java.name) {
                // A null absoluteFilePath is passed as an empty string.
                editProfileViewModel.setNameInput(this.galleryImage.absoluteFilePath.orEmpty())
                popEditProfileFragment()
            } else findNavController().navigate(
                CameraConfirmFragmentDirections.toProcessImage(
                    this.galleryImage
                )
            )
        } catch (exception: IllegalArgumentException) {
            // A failed navigate is only logged, leaving the user on this screen.
            Logger.log("Navi to process image exception: + $exception")
        }
    }

    /**
     * newInstance puts no galleryImage in its bundle, so the caller name must match a branch that
     * takes the image from a view model; otherwise the Safe Args branch throws.
     */
    companion object Factory {
        fun newInstance(
            dimensionRatio: CameraRatioType,
            hintMessage: String?,
            fromFragmentName: String?,
            isShowMask: Boolean?
        ): CameraConfirmFragment {
            val args = Bundle()
            args.putString("key_dimension_ratio", dimensionRatio.ratio)
            args.putString("key_hint_message", hintMessage)
            args.putString("key_from_fragment_name", fromFragmentName)
            // A null isShowMask is stored as false.
            args.putBoolean("key_is_show_mask", isShowMask ?: false)
            val fragment = CameraConfirmFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
