/*
 * Shows one suggested location as a tappable row in the upload review list. A tap stores the
 * location in the shared screen state, has the parent location item show it as the selection, and
 * clears caption focus.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.base

import com.dorritor.circle.databinding.ItemOutfitUploadReviewSuggestLocationBinding
import com.xwray.groupie.databinding.BindableItem
import androidx.core.widget.TextViewCompat as TextAppearanceUtils
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.Location
import org.jetbrains.anko.sdk25.coroutines.onClick

class SuggestLocationItem(
    val location: Location,
    val viewModel: BaseOutfitUploadReviewViewModel,
    val parentItem: LocationOutfitUploadReviewItem

) : BindableItem<ItemOutfitUploadReviewSuggestLocationBinding>() {

    override fun getLayout() = R.layout.item_outfit_upload_review_suggest_location

    override fun bind(viewBinding: ItemOutfitUploadReviewSuggestLocationBinding, position: Int) {
        viewBinding.content.apply {
            // The description can be null, so the row may show no text.
            text = location.description
            TextAppearanceUtils.setTextAppearance(this, R.style.TextAppearance_RenleRia_Body2_Standard_Secondary)

            // The state is written before the parent view updates, so anything reading
            // outfitScreenState.location afterwards sees the tapped choice. A null description is
            // shown to the parent as an empty string.
            onClick {
                viewModel.outfitScreenState.location = location
                parentItem.showSelectedLocationView(location.description ?: "")

                viewModel.clearCaptionFocus()
            }
        }
    }

}
