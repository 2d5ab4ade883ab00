/*
 * Runs the shared form for reviewing a tip before it is sent, while subclasses supply the view
 * model, button label, analytics names and the photo, back and extra-UI hooks. onCreateView
 * inflates the layout and gets the view model from createViewModel. onViewCreated then seeds that
 * view model from an edit argument if one is present, wires the views and observers, and calls the
 * subclass hooks last. The text fields write straight into the view model's userHeightData. Every
 * userHeightLiveData emission redraws height, gender, place and the post button from that same
 * object.
 */
package com.dorritor.circle.architecture.ui.tips.review.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DimensionUtils
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.ui.tips.EditTipsTransferData
import com.dorritor.circle.architecture.ui.tips.UploadData
import com.dorritor.circle.architecture.ui.tips.review.post.PostTipsUploadReviewViewModel
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.databinding.FragmentTipsOutfitUploadReviewBinding
import com.dorritor.circle.extension.onDebouncedClick
import com.fastretailing.renleria.R
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

/**
 * The review screen of a tip, shared by posting (PostTipsUploadReviewFragment) and editing
 * (EditTipsUploadReviewFragment): the photos, title, text, location, height and gender, and the
 * button that sends them.
 */
abstract class BaseTipsUploadReviewFragment : BaseNavigationFragment() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentTipsOutfitUploadReviewBinding

    /**
     * Assigned in onCreateView from createViewModel, so anything that reads it, the back callback
     * included, needs the view to have been created first.
     */
    private lateinit var reviewViewModel: BaseTipsUploadReviewViewModel

    /**
     * imageSection is the group the photo rows are placed in; initUi adds it to this adapter and
     * hands the adapter to the image list.
     */
    val imageUploadAdapter = GroupAdapter<GroupieViewHolder>()
    val imageSection = Section()

    abstract val postButtonTextRes: Int
    abstract val analyticsEventName: String
    abstract val screenName: String

    abstract fun createViewModel(): BaseTipsUploadReviewViewModel
    abstract fun childFragmentInitViewModelObservers()
    abstract fun initChildUi()
    abstract fun onPhotoItemClicked(position: Int)
    abstract fun onBackPressed()

    /** Called when the photos are to be shown again. */
    open fun submitUploadItems() {}

    /** Brings the form back to its top when the screen is shown again. */
    open fun prepareScrollOnRestore() {
        binding.scrollView.scrollTo(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While the tip is being sent, back does nothing
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            if (!reviewViewModel.isUploadState) {
                onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tips_outfit_upload_review, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        reviewViewModel = createViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tip being edited comes as the graph's argument (PostEditTipsActivity); its fields
        // fill the form the first time.
        val editData = NavHostFragment.findNavController(this).graph.arguments["EXTRA_TIPS_TRANSFER_DATA"]
            ?.defaultValue as? EditTipsTransferData
        // The hasEditTipsTransferData check stops a view model that already holds edit data from
        // being seeded again, so form values set since then survive a newly created view.
        if (editData != null && !reviewViewModel.hasEditTipsTransferData()) {
            reviewViewModel.editTipsTransferData = editData
            // The unit comes from the view model's measurement system, not from the edited tip.
            reviewViewModel.userHeightData = UploadData(
                tipsTitle = editData.tipsTitle,
                tipsCaption = editData.tipsCaption,
                genderValue = editData.genderValue,
                heightValue = editData.heightValue,
                location = editData.location,
                unit = reviewViewModel.measurementSystem
            )
        }
        // The base views and observers are set up before the subclass hooks, so those hooks run
        // against a fully wired base screen.
        initUi()
        observeViewModel()
        childFragmentInitViewModelObservers()
        initChildUi()
    }

    private fun initUi() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_toolbar_back)
            setNavigationOnClickListener { onBackPressed() }
        }
        imageUploadAdapter.add(imageSection)
        // The photos scroll sideways in a single row.
        binding.imageRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.imageRecyclerView.adapter = imageUploadAdapter

        // Each title edit stores the text, then reruns the caption limit check and the post button
        // rule; caption edits below only store their text, so they never change the button.
        binding.tipsEditTitle.doAfterTextChanged {
            reviewViewModel.userHeightData.tipsTitle = it?.toString()
            reviewViewModel.checkCaptionLimit()
            updatePostButton()
        }
        binding.tipsEditContent.doAfterTextChanged {
            reviewViewModel.userHeightData.tipsCaption = it?.toString()
        }
        binding.closeButton.setOnClickListener { reviewViewModel.hideTipsGuide() }
        // Clearing the place replaces the location with a new Location and then redraws the place
        // row directly.
        binding.locationCloseImg.setOnClickListener {
            reviewViewModel.userHeightData.location = Location("", "", false)
            updateSuggestList()
        }

        binding.postButton.text = getString(postButtonTextRes)
        binding.postButton.onDebouncedClick {
            analyticsHelper.sendEvent(UserInteraction(source = screenName, actionOn = analyticsEventName))
            // Setting isUploadState before the request starts makes the back callback ignore back
            // presses from this tap on.
            reviewViewModel.isUploadState = true
            // a new tip's photos are uploaded first, then the tip; an edited tip is sent at once
            val vm = reviewViewModel
            if (vm is PostTipsUploadReviewViewModel) vm.updateTipsDetail() else vm.uploadTips()
        }
        // Sets the first enabled state from whatever title the view model already holds, such as
        // an edited tip's title.
        updatePostButton()
    }

    private fun observeViewModel() {
        reviewViewModel.progressBarVisibility.observe(viewLifecycleOwner) { visibility ->
            binding.progressBarLayout.visibility = visibility
        }
        // getContentIfNotHandled lets each event change the views once, so a recreated view does
        // not replay an old event.
        reviewViewModel.hashTagBooleanEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { binding.tutorialLayout.visibility = if (it) View.VISIBLE else View.GONE }
        }
        // a photo's row reports its position here
        reviewViewModel.heightPickerEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onPhotoItemClicked(it) }
        }
        // The emitted value itself is not used; the views are redrawn from
        // reviewViewModel.userHeightData.
        reviewViewModel.userHeightLiveData.observe(viewLifecycleOwner) { refreshAllViews() }
    }

    /** A tip needs a title of at most 50 characters. */
    private fun updatePostButton() {
        val title = reviewViewModel.userHeightData.tipsTitle
        // Example: a null or spaces-only title disables the button, a 50-character title enables
        // it, and a 51-character one disables it.
        binding.postButton.isEnabled = !title.isNullOrBlank() && title.length <= TITLE_MAX_LENGTH
    }

    /** Puts the tip's title and text back into their fields. */
    protected fun restoreDraftFields() {
        val data = reviewViewModel.userHeightData
        // setText is skipped when the field already shows the value (null counts as empty), so the
        // doAfterTextChanged listeners do not fire again and the cursor is not moved.
        if (binding.tipsEditTitle.text?.toString() != (data.tipsTitle ?: "")) binding.tipsEditTitle.setText(data.tipsTitle)
        if (binding.tipsEditContent.text?.toString() != (data.tipsCaption ?: "")) binding.tipsEditContent.setText(data.tipsCaption)
        prepareScrollOnRestore()
    }

    protected fun updateHeightField() {
        val height = reviewViewModel.userHeightData.heightValue
        // A height of zero or below leaves the field empty, and so does a null result from
        // formatHeight.
        binding.heightValue.text = if (height > 0) {
            DimensionUtils.formatHeight(height, reviewViewModel.measurementSystem, getString(R.string.explore_cm_label)) ?: ""
        } else ""
    }

    protected fun setupGenderSection() {
        // A gender value other than the two known ones, including none, leaves the label empty.
        binding.genderValue.text = when (reviewViewModel.userHeightData.genderValue) {
            Gender.MEN.value -> getString(R.string.men)
            Gender.WOMEN.value -> getString(R.string.women)
            else -> ""
        }
    }

    /** Shows the chosen place, or none. */
    protected fun updateSuggestList() {
        val place = reviewViewModel.userHeightData.location.description
        binding.locationTitle.text = place ?: ""
        // With no place description the close icon is hidden, since there is nothing to clear.
        binding.locationCloseImg.visibility = if (place.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Redraws every field that depends on userHeightData and runs for each userHeightLiveData
     * value.
     */
    protected fun refreshAllViews() {
        updateHeightField()
        setupGenderSection()
        updateSuggestList()
        updatePostButton()
    }

    companion object {
        private const val TITLE_MAX_LENGTH = 50
    }
}
