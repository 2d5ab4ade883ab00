/*
 * Builds the shared review screen for uploading or editing an outfit post: a grid of Groupie
 * sections for caption, hashtags, location, height and gender, a post button and a save-draft
 * button. Subclasses supply the view model, screen name, toolbar title and extra UI and observers
 * through abstract members. The view model is created in onCreateView and must exist before
 * onViewCreated runs initUI, initOutfit, bindToolBar and the observers, in that order. The
 * location flow runs from the view model's settings and lookup results, through the consent check,
 * to the permission request, and back to viewModel.requestCurrentLocation.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.base

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fastretailing.renleria.R
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.dorritor.circle.databinding.FragmentBaseOutfitUploadReviewBinding
import com.dorritor.circle.extension.getScreenWidth
import app.extensions.hideKeyboard
import javax.inject.Inject
import logging.Logger
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.deeplink.showApiErrorMessage
import androidx.activity.addCallback
import app.deeplink.isConsentGranted

/**
 * Subclasses fill in the abstract hooks. Back navigation, both from the system and from the
 * toolbar, goes through their onBackPressed.
 */
abstract class BaseOutfitUploadReviewFragment : BaseNavigationFragment() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    lateinit var binding: FragmentBaseOutfitUploadReviewBinding

    /**
     * Each Section holds the single item it is updated with, so position 0 of a section is its
     * only row.
     */
    private val postContentsGroup = Section()
    private val hashTagsGroup = Section()
    /**
     * Assigned in initUI. It shows the sections in the order set by updateGroupie.
     */
    private lateinit var filterAdapter: GroupAdapter<GroupieViewHolder>
    /**
     * Internal so that items and subclasses in this package can replace these sections' contents.
     */
    internal val locationGroup = Section()
    internal val heightGroup = Section()
    internal val genderGroup = Section()

    /**
     * Called once from onCreateView. Its result is stored in viewModel for every later call.
     */
    abstract fun initViewModel(): BaseOutfitUploadReviewViewModel

    /**
     * Set in onCreateView. Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BaseOutfitUploadReviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and stays enabled. While an upload is
        // running it swallows the back press, so the user cannot leave mid-upload.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            if (!viewModel.isUploadState) {
                onBackPressed()
            }
        }
    }

    abstract fun onBackPressed()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_base_outfit_upload_review,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = initViewModel()
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was interrupted. In that case nothing is
        // retried.
        if (grantResults.isNotEmpty()) {
            // The live permission status is read again rather than grantResults. Each granted
            // permission under REQUEST_LOCATION triggers one location lookup.
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    when (requestCode) {
                        REQUEST_LOCATION -> sendGetCurrentLocationRequest()
                    }
                }
            }
        }
    }

    /**
     * Resizing is switched off while the screen is visible, and onStop restores ADJUST_RESIZE for
     * other screens.
     */
    override fun onStart() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onStart()
    }

    override fun onStop() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onStop()
    }

    fun onTraceUserInteraction(sourceScreen: String, actionOn: String) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = sourceScreen,
                actionOn = actionOn
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The outfit id comes from the default value of the nav graph's KEY_OUTFIT_ID argument. A
        // missing argument leaves the state untouched, and a non-Int default becomes 0.
        val outfitIdQuery: NavArgument? = NavHostFragment.findNavController(this).graph.arguments[
            "KEY_OUTFIT_ID"
        ]
        outfitIdQuery?.let {
            viewModel.outfitScreenState.outfitId = outfitIdQuery.defaultValue as? Int ?: 0
        }

        // initUI must run first: it builds filterAdapter and the sections that initOutfit and the
        // observers read.
        initUI()
        onTraceScreenInteraction(screenName)
        initOutfit()
        bindToolBar()
        bindingObserves()
    }

    abstract fun initOutfit()

    /**
     * Logs a ScreenInteraction carrying the subclass's screenName.
     */
    private fun onTraceScreenInteraction(screenName: String) {
        viewModel.outfitScreenState.let {
            analyticsHelper.logEvent(
                ScreenInteraction(
                    screenName
                )
            )
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed. Observers
     * wrapped in EventObserver handle each event once.
     */
    private fun bindingObserves() {
        viewModel.currentLocation.observe(viewLifecycleOwner, EventObserver { resource ->
            when (resource) {
                is Success -> {
                }
                is Loading -> {
                }
                is Error -> {
                    // While permission is missing, a failed location lookup leads to the consent and
                    // permission flow, which may retry the lookup once permission is granted.
                    if (!isLocationPermissionGranted()) {
                        requestLocationPermission()
                    }
                }
            }
        })
        // A successful location suggestion rebuilds the location row with a new item that reads
        // the updated view model. An error is shown as an API error message anchored to the post
        // button.
        viewModel.getSuggestLocationAction.observe(viewLifecycleOwner, EventObserver { resource ->
            when (resource) {
                is Success -> {
                    locationGroup.update(
                        listOf(
                            LocationOutfitUploadReviewItem(
                                viewModel,
                                this
                            )
                        )
                    )
                }
                is Loading -> {
                }
                is Error -> {
                    requireContext().showApiErrorMessage(
                        resource.throwable,
                        binding.root,
                        binding.post
                    )
                }
            }
        })
        viewModel.progressBarVisibility.observe(viewLifecycleOwner) { visibility ->
            binding.progressBar.visibility = visibility
        }

        // The Success data is cast to LocationSettingsResult. Any other type would throw
        // ClassCastException here.
        viewModel.locationSetting.observe(viewLifecycleOwner, EventObserver { resource ->
            when (resource) {
                is Success -> handleLocationSettingSuccessResource(resource.data as LocationSettingsResult)
                is Loading -> {
                }
                is Error -> {
                    Logger.log("Gms location setting error : " + resource.throwable)
                }
            }
        })

        // This assumes the post-contents section already holds its item. The cast fails if it
        // holds anything else.
        viewModel.clearCaptionFocus.observe(viewLifecycleOwner) {
            val postContent = (postContentsGroup.getItem(0) as PostContentsOutfitUploadReviewItem)
            postContent.getBinding()?.captionEditTxt?.clearFocus()
        }

        // The post button is enabled only when the caption has a non-whitespace character. A null
        // state or a blank caption disables it.
        viewModel.outfitScreenStateLiveData.observe(viewLifecycleOwner) {
            if (!it?.caption.isNullOrBlank()) {
                setPostButtonEnable(true)
            } else {
                setPostButtonEnable()
            }
        }

        // This reads position 0 of the whole adapter, which is the post-contents item because
        // updateGroupie lists that section first.
        viewModel.hideCaptionFocus.observe(viewLifecycleOwner, EventObserver {
            val postContent = filterAdapter.getItem(0) as PostContentsOutfitUploadReviewItem
            postContent.getBinding()?.captionEditTxt?.clearFocus()
        })
        // Subclass observers are registered after the base ones.
        initViewModelObservers()
    }

    /**
     * RESOLUTION_REQUIRED opens the system location-settings dialog, reported back under
     * REQUEST_CHECK_SETTINGS. SUCCESS continues to the consent and permission check. Every other
     * status code is ignored.
     */
    private fun handleLocationSettingSuccessResource(data: LocationSettingsResult) {
        when (data.status.statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    val activity = activity
                    // With no activity attached, the dialog cannot be started and the step is
                    // skipped.
                    if (activity != null) {
                        data.status.startResolutionForResult(
                            activity,
                            REQUEST_CHECK_SETTINGS
                        )
                    }
                } catch (e: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }

            LocationSettingsStatusCodes.SUCCESS ->
                requestLocationPermission()
        }
    }

    private fun initUI() {
        filterAdapter = GroupAdapter()
        updateGroupie(viewModel)
        val rvCategories = binding.list
        rvCategories.adapter = filterAdapter
        // The span count and span lookup come from the adapter, so each item decides its own width
        // in the grid.
        val layoutManager =
            GridLayoutManager(requireContext(), filterAdapter.spanCount)
        layoutManager.spanSizeLookup = filterAdapter.spanSizeLookup
        rvCategories.layoutManager = layoutManager
        // Item animations are turned off, so section updates do not animate.
        rvCategories.itemAnimator = null

        bindSaveDraftButton()

        binding.post.onDebouncedClick {
            viewModel.onTraceUserInteraction(
                UBT_OUTFIT_UPLOAD_SCREEN_NAME,
                UBT_POST_BUTTON
            )
            // The caption must be non-null when the button is clicked, or !! throws a
            // NullPointerException.
            val outfitCaption = viewModel.outfitScreenState.caption!!
            // Captions over CAPTION_MAX_LENGTH (5000) characters are not uploaded; the
            // post-contents item shows its confirmation alert instead of calling
            // updateGalroLio.
            if (outfitCaption.length > CAPTION_MAX_LENGTH) {
                val postContent = postContentsGroup.getItem(0) as PostContentsOutfitUploadReviewItem
                postContent.showAlertConfirmCaptionForUpdateOutfit()
            } else {
                viewModel.updateGalroLio()
            }
        }

        // Any touch on the list hides the keyboard. Returning false lets the list still scroll and
        // deliver clicks.
        binding.list.setOnTouchListener { _, _ ->
            context?.let { it.hideKeyboard(requireActivity()) }
            false
        }
        // The subclass UI hook runs last, after the adapter and buttons are set up.
        childFragmentInitUI()
    }

    abstract fun childFragmentInitViewModelObservers()

    abstract fun childFragmentInitUI()

    abstract val captionHintStringRes: Int

    abstract val toolBarNameRes: Int

    abstract val screenName: String

    private fun initViewModelObservers() {
        childFragmentInitViewModelObservers()
    }

    private fun bindSaveDraftButton() {
        // The save-draft width is bounded by the screen width minus both buttons' horizontal
        // margins. Margins are counted as 0 when the layout params are not MarginLayoutParams.
        val widthScreen = requireContext().getScreenWidth()
        val paddingTotal = ((binding.saveDraft.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                ((binding.saveDraft.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) +
                ((binding.post.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                ((binding.post.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
        // For example, a 1080px screen with margins of 16, 8, 8 and 16 gives 1032. The maximum is
        // then 516 and the minimum 344, both from integer division.
        val buttonMaxWidth = widthScreen - paddingTotal
        binding.saveDraft.maxWidth = buttonMaxWidth / 2
        binding.saveDraft.minWidth = buttonMaxWidth / 3
    }

    /**
     * The toolbar back icon goes through the same onBackPressed as the system back button, but
     * unlike it, it is not blocked while isUploadState is set.
     */
    private fun bindToolBar() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_toolbar_back)
            setNavigationOnClickListener {
                onBackPressed()
            }
            title = getString(toolBarNameRes)
            setOnClickListener {
                context.hideKeyboard(requireActivity())
            }
        }
    }

    // Check if location permission granted
    private fun isLocationPermissionGranted(): Boolean {
        // With no attached context the result is false, so requireActivity is never reached while
        // detached.
        return if (context == null) {
            false
        } else ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermission() {
        // Without consent from the OT SDK under these fixed arguments, neither the permission
        // request nor the lookup happens.
        if (!otPublishersHeadlessSDK.isConsentGranted("C0003", "GeoLocation")) {
            return
        }
        // When permission is missing, the lookup is deferred to onRequestPermissionsResult after
        // the user answers the dialog.
        if (!isLocationPermissionGranted()) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION
            )
        } else {
            sendGetCurrentLocationRequest()
        }
    }

    // Send get current location request
    private fun sendGetCurrentLocationRequest() {
        // Consent is checked again here because onRequestPermissionsResult can reach this method
        // directly.
        if (otPublishersHeadlessSDK.isConsentGranted("C0003", "GeoLocation")) {
            viewModel.requestCurrentLocation()
        }
    }

    /**
     * Calling with no argument disables the button. The background color follows the state:
     * cod_gray when enabled, text_disable when disabled.
     */
    internal fun setPostButtonEnable(enable: Boolean = false) {
        binding.post.isEnabled = enable
        if (enable) {
            binding.post.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.cod_gray))
        } else {
            binding.post.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.text_disable))
        }
    }

    /**
     * Every section is rebuilt with fresh items bound to the given view model. Calling this again
     * replaces the current rows.
     */
    protected fun updateGroupie(viewModel: BaseOutfitUploadReviewViewModel) {
        postContentsGroup.update(
            listOf(
                PostContentsOutfitUploadReviewItem(
                    viewModel,
                    activity?.window,
                    this,
                    sourceScreen = screenName
                )
            )
        )
        genderGroup.update(listOf(GenderOutfitUploadReviewItem(viewModel,  this)))
        locationGroup.update(
            listOf(
                LocationOutfitUploadReviewItem(
                    viewModel,
                    this
                )
            )
        )
        heightGroup.update(listOf(HeightOutfitUploadReviewItem(viewModel,  this)))
        // The list order fixes screen order and adapter positions: post contents at 0, then
        // hashtags, location, height and gender. The hashtag section is passed with whatever it
        // already holds, and nothing is added to it here.
        filterAdapter.updateAsync(
            listOf(
                postContentsGroup,
                hashTagsGroup,
                locationGroup,
                heightGroup,
                genderGroup
            )
        )
    }

    companion object {
        /**
         * Request codes used to match permission results (REQUEST_LOCATION) and the
         * location-settings resolution result (REQUEST_CHECK_SETTINGS).
         */
        private const val REQUEST_LOCATION = 2222
        private const val REQUEST_CHECK_SETTINGS = 1001

        const val EDIT_CAPTION = "EDIT_CAPTION"
        const val EDIT_USER_HEIGHT = "EDIT_USER_HEIGHT"
        const val EDIT_USER_PLACE = "EDIT_USER_PLACE"
        const val EDIT_USER_GENDER = "EDIT_USER_DATA"
        /**
         * Used by the post button. Captions longer than 5000 characters show a confirmation alert
         * instead of being sent.
         */
        const val CAPTION_MAX_LENGTH = 5000
        const val URL_ENCODE_UTF_8 = "UTF-8"
        const val KEY_HASH_TAG_SPLIT_LETTER = " "
        const val KEY_HASH_TAG_LOGO_LETTER = "#"
        const val DP_BOTTOM_SHEET_TOP_PADDING = 80

        /**
         * Screen and action names passed to analytics as sources and targets of user interactions.
         */
        const val UBT_OUTFIT_UPLOAD_SCREEN_NAME = "OutfitUpload-UploadReview"
        const val UBT_OUTFIT_EDIT_SCREEN_NAME = "GalroLio-Edit"

        private const val UBT_POST_BUTTON = "PostButton"
        const val UBT_BTN_CLOSE_TUTORIAL = "BtnCloseCaptionTutorial"
        const val UBT_SAVE_DRAFT_BUTTON = "SaveDraftButton"
        const val UBT_HASHTAG_INPUT = "Hashtag_Input"
        const val UBT_HASHTAG_REFERRAL = "Hashtag_Referral"
    }
}
