package com.dorritor.circle.architecture.ui.post.upload.review.base

import com.xwray.groupie.databinding.BindableItem
import android.content.Context
import android.view.View
import app.databinding.HeaderPanelBinding
import app.util.DimensionUtils
import app.extensions.hideKeyboard
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.ui.post.upload.SearchLocationBottomSheetFragment
import com.xwray.groupie.GroupieAdapter

/**
 * Review row for choosing the post's location, backed by the location held in
 * viewModel.outfitScreenState.
 */
class LocationOutfitUploadReviewItem(
    val viewModel: BaseOutfitUploadReviewViewModel,
    val fragment: BaseOutfitUploadReviewFragment,
) : BindableItem<HeaderPanelBinding>() {
    private lateinit var binding: HeaderPanelBinding
    private lateinit var context: Context
    /**
     * Suggestion rows are built once, from the list as it is when this item is created, and later
     * changes to viewModel.suggestLocationList are not picked up.
     */
    private val adapter = GroupieAdapter().apply {
        D(viewModel.suggestLocationList.map {
            SuggestLocationItem(it, viewModel, this@LocationOutfitUploadReviewItem)
        })
    }

    override fun getLayout() = R.layout.item_outfit_upload_review_location

    override fun bind(viewBinding: HeaderPanelBinding, position: Int) {
        binding = viewBinding
        context = viewBinding.root.context

        binding.listView.adapter = adapter

        // A location counts as unset only when both description and placeId are null or empty; a
        // place id without a description still shows the empty header.
        if (isSelectLocationEmpty()) {
            showEmptyLocationView()
        } else {
            val description = viewModel.outfitScreenState.location.description.orEmpty()
            if (description.isEmpty()) showEmptyLocationView() else showSelectedLocationView(
                description
            )
        }

        // The list starts hidden on every bind and is shown only while no location text is set and
        // there are suggestions to offer.
        binding.listView.visibility = View.GONE
        val queryText = viewModel.outfitScreenState.location.description
        if (queryText.isNullOrBlank() && viewModel.suggestLocationList.isNotEmpty()) {
            showSuggestLocationListView()
        }

        // Tapping the header image clears the chosen location and brings the suggestions back if
        // any exist.
        binding.headerImage.setOnClickListener {
            resetLocation()
            showEmptyLocationView()
            if (viewModel.suggestLocationList.isNotEmpty()) {
                showSuggestLocationListView()
            }
        }
        binding.captionView.setOnClickListener {
            viewModel.hideCaptionFocus()
            openSearchLocationDialog(viewModel.outfitScreenState.location.description.orEmpty())
            // The keyboard is hidden after the sheet is opened, so a caption edit does not keep
            // the keyboard over it.
            fragment.context?.hideKeyboard(fragment.requireActivity())
        }
    }

    private fun isSelectLocationEmpty(): Boolean {
        val location = viewModel.outfitScreenState.location
        val description = location.description
        val placeId = location.placeId
        return description.isNullOrEmpty() && placeId.isNullOrEmpty()
    }

    private fun openSearchLocationDialog(suggestLocation: String) {
        val topOffSet = DimensionUtils.dpToPx(80)
        SearchLocationBottomSheetFragment.factory.newInstance(suggestLocation).also {
            it.setTopOffset(topOffSet)
            it.setLocationDismissListener(object :
                SearchLocationBottomSheetFragment.LocationDismissListener {
                override fun onDialogDismiss(location: Location?) {
                    // Only a picked location with a place id replaces the current one
                    if (location?.placeId?.isNotEmpty() != true) {
                        return
                    }
                    viewModel.outfitScreenState.location = location
                    this@LocationOutfitUploadReviewItem.showSelectedLocationView(
                        location.description.orEmpty()
                    )
                }
            })
            it.show(fragment.childFragmentManager, "KEY_POST_SEARCH_LOCATION")
        }
    }

    private fun resetLocation() {
        // Same blank location as the OutfitScreenState default, so isSelectLocationEmpty reports
        // it as unset.
        viewModel.outfitScreenState.location = Location("", "", false)
    }

    /**
     * Public so suggestion rows can apply a picked location; bind must have run first, since
     * binding is lateinit.
     */
    fun showSelectedLocationView(locationText: String) {
        binding.captionView.text = locationText
        binding.closeImage.visibility = View.VISIBLE
        binding.actionImage.visibility = View.GONE
        binding.headerImage.visibility = View.VISIBLE
        binding.listView.scrollToPosition(0)
        binding.listView.visibility = View.GONE
    }

    private fun showEmptyLocationView() {
        binding.captionView.visibility = View.VISIBLE
        // Only this path sets captionView visible and clickable; the selected view relies on the
        // state it leaves.
        binding.captionView.text = context.getText(R.string.uploadReview_sectionHeader_location)
        binding.captionView.isClickable = true
        binding.closeImage.visibility = View.GONE
        binding.actionImage.visibility = View.VISIBLE
        binding.headerImage.visibility = View.GONE
    }

    private fun showSuggestLocationListView() {
        binding.listView.visibility = View.VISIBLE
    }
}
