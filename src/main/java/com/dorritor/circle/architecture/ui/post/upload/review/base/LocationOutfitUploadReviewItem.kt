/*
 * Shows the location section of the upload review list as a Groupie item, reading and writing the
 * location held in the view model's outfitScreenState. bind picks between the empty header and the
 * selected-location label. It then shows the suggestion list only when no description is set and
 * suggestions exist. Tapping the title opens a search bottom sheet whose dismiss callback stores a
 * picked location and updates the label, while the close icon replaces the location with an empty
 * one. bind must run before any show method, because those use the lateinit binding and context.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.base

import com.xwray.groupie.databinding.BindableItem
import android.content.Context
import android.view.View
import com.dorritor.circle.databinding.ItemOutfitUploadReviewLocationBinding
import app.util.DimensionUtils
import app.extensions.hideKeyboard
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.ui.post.upload.SearchLocationBottomSheetFragment
import com.xwray.groupie.GroupieAdapter

class LocationOutfitUploadReviewItem(
    val viewModel: BaseOutfitUploadReviewViewModel,
    val fragment: BaseOutfitUploadReviewFragment,
) : BindableItem<ItemOutfitUploadReviewLocationBinding>() {
    private lateinit var binding: ItemOutfitUploadReviewLocationBinding
    private lateinit var context: Context
    /**
     * Filled once when the item is created, so it holds only the suggestions present at that
     * moment; each SuggestLocationItem also receives this item.
     */
    private val adapter = GroupieAdapter().apply {
        update(viewModel.suggestLocationList.map {
            SuggestLocationItem(it, viewModel, this@LocationOutfitUploadReviewItem)
        })
    }

    override fun getLayout() = R.layout.item_outfit_upload_review_location

    override fun bind(viewBinding: ItemOutfitUploadReviewLocationBinding, position: Int) {
        binding = viewBinding
        context = viewBinding.root.context

        binding.suggestLocationList.adapter = adapter

        // The location counts as empty only when both description and placeId are null or empty; a
        // location with a placeId but no description still gets the empty view through the second
        // check.
        if (isSelectLocationEmpty()) {
            showEmptyLocationView()
        } else {
            val description = viewModel.outfitScreenState.location.description.orEmpty()
            if (description.isEmpty()) showEmptyLocationView() else showSelectedLocationView(
                description
            )
        }

        // The list is hidden first and shown again only when the description is null or blank and
        // suggestions exist, so a bound selection leaves it hidden.
        binding.suggestLocationList.visibility = View.GONE
        val queryText = viewModel.outfitScreenState.location.description
        if (queryText.isNullOrBlank() && viewModel.suggestLocationList.isNotEmpty()) {
            showSuggestLocationListView()
        }

        // Clearing the location resets the header and brings back the suggestions if there are
        // any.
        binding.locationCloseImg.setOnClickListener {
            resetLocation()
            showEmptyLocationView()
            if (viewModel.suggestLocationList.isNotEmpty()) {
                showSuggestLocationListView()
            }
        }
        // The sheet opens prefilled with the current description, and the keyboard is hidden after
        // it is shown.
        binding.locationTitle.setOnClickListener {
            viewModel.hideCaptionFocus()
            openSearchLocationDialog(viewModel.outfitScreenState.location.description.orEmpty())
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
        // The sheet's top offset is 80dp converted to pixels for the current display.
        val topOffSet = DimensionUtils.dpToPx(80f)
        SearchLocationBottomSheetFragment.newInstance(suggestLocation).also {
            it.topOffset = topOffSet
            it.setLocationDismissListener(object :
                SearchLocationBottomSheetFragment.LocationDismissListener {
                override fun onDialogDismiss(location: Location?) {
                    // Only a picked location with a place id replaces the current one
                    if (location?.placeId?.isNotEmpty() != true) {
                        return
                    }
                    // Stores the picked location and updates the label directly, without rebinding
                    // the item.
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
        // This is the same empty value that OutfitScreenState uses by default, so
        // isSelectLocationEmpty reports it as empty.
        viewModel.outfitScreenState.location = Location("", "", false)
    }

    fun showSelectedLocationView(locationText: String) {
        binding.locationTitle.text = locationText
        binding.locationImg.visibility = View.VISIBLE
        binding.locationOpenImg.visibility = View.GONE
        binding.locationCloseImg.visibility = View.VISIBLE
        // Scrolls back to the first suggestion before hiding, so the list starts at the top when
        // it is shown again.
        binding.suggestLocationList.scrollToPosition(0)
        binding.suggestLocationList.visibility = View.GONE
    }

    private fun showEmptyLocationView() {
        binding.locationTitle.visibility = View.VISIBLE
        // Restores the section header text in place of the chosen location and keeps the title
        // tappable.
        binding.locationTitle.text = context.getText(R.string.uploadReview_sectionHeader_location)
        binding.locationTitle.isClickable = true
        binding.locationImg.visibility = View.GONE
        binding.locationOpenImg.visibility = View.VISIBLE
        binding.locationCloseImg.visibility = View.GONE
    }

    private fun showSuggestLocationListView() {
        binding.suggestLocationList.visibility = View.VISIBLE
    }
}
