/*
 * Shows one outfit category tag whose look follows the shared GalroLioViewModel's
 * selectedCategory. A tap toggles that selection, reapplies the color filter and refetches
 * outfits. tempOutfits holds the category names touched by the latest tap. hasSameContentAs
 * reports those items as changed, so the list rebinds both the old and the new tag.
 */
package app.galrolio

import com.xwray.groupie.databinding.BindableItem
import app.databinding.SingleTextBinding4
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item

class MatchItCategoryItem(
    private val viewModel: GalroLioViewModel,
    private val matchItCategory: MatchItCategoryModel
) : BindableItem<SingleTextBinding4>(matchItCategory.categoryName.hashCode()) {

    override fun getLayout(): Int = R.layout.item_match_it_category

    override fun bind(viewBinding: SingleTextBinding4, position: Int) {

        with(viewBinding) {
            label.text = matchItCategory.displayName
            if (matchItCategory.disable) {
                label.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Disable)
                label.setBackgroundResource(android.R.color.transparent)
                root.isEnabled = false
            } else {
                root.isEnabled = true
                // The match is by categoryName, so a null selectedCategory highlights no tag.
                if (matchItCategory.categoryName == viewModel.selectedCategory?.categoryName) {
                    label.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Emphasis_Primary)
                    label.setBackgroundResource(R.drawable.bg_tag_selected)
                } else {
                    label.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)
                    label.setBackgroundResource(android.R.color.transparent)
                }
            }

            root.onDebouncedClick {
                viewModel.trackFilterItemClick()
                viewModel.triggerHideTutorial()
                // tempOutfits receives the tapped name and the previously selected name. Tapping
                // the selected tag adds the same name twice.
                viewModel.tempOutfits.clear()
                viewModel.tempOutfits.add(matchItCategory.categoryName)
                viewModel.selectedCategory?.let { viewModel.tempOutfits.add(it.categoryName) }
                // Toggle: with "tops" selected, tapping "tops" clears the selection, while tapping
                // "bottoms" selects bottoms.
                viewModel.selectedCategory =
                    if (viewModel.selectedCategory != null && viewModel.selectedCategory?.categoryName == matchItCategory.categoryName) {
                        null
                    } else {
                        matchItCategory
                    }
                viewModel.refreshOutfitCards()
                viewModel.onDeleteCompleted()
                // This runs after selectedCategory is updated, so a cleared selection passes a
                // null category together with the last chosen color's manualColorCode.
                viewModel.applyColorFilter(
                    colorCode = viewModel.lastSelectedItem?.manualColorCode,
                    category = viewModel.selectedCategory?.categoryName
                )
                // With a category selected, outfits are filtered by category and color. Otherwise
                // they are filtered by color only.
                if (viewModel.selectedCategory != null) {
                    viewModel.fetchOutfits(
                        category = viewModel.selectedCategory!!.categoryName,
                        filterTypes = listOf("category", "color")
                    )
                } else {
                    viewModel.fetchOutfits(
                        filterTypes = listOf("color")
                    )
                }
            }
        }
    }

    /**
     * Items count as equal only when they are not named in tempOutfits and have the same name and
     * disable flag. Changes to displayName and count are ignored.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        val o = (other as? MatchItCategoryItem)?.matchItCategory
        return !viewModel.tempOutfits.contains(matchItCategory.categoryName)
                && o != null && o.disable == matchItCategory.disable
                && o.categoryName == matchItCategory.categoryName
    }
}
