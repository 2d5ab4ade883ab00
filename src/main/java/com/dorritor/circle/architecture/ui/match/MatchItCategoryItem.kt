/*
 * Shows one category tag in a filter row and styles it by comparing its name with the view model's
 * selected category. A click toggles that selection, then reloads the outfits and the color filter
 * through the view model. selectedIds is state shared with every category item: the click fills it
 * with the category just clicked and the one that was selected before, and hasSameContentAs reads
 * it so that those items are redrawn when refreshCategoryItems rebuilds the list.
 */
package com.dorritor.circle.architecture.ui.match

import com.fastretailing.renleria.R
import org.jetbrains.anko.sdk25.coroutines.onClick
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import app.databinding.SingleTextBinding4

/**
 * The item id is the hash of categoryName, so the id stays the same when displayName changes.
 */
class MatchItCategoryItem(
    private val viewModel: MatchItViewModel,
    private val matchItCategory: MatchItCategoryModel
) : BindableItem<SingleTextBinding4>(matchItCategory.categoryName.hashCode().toLong()) {

    override fun bind(viewBinding: SingleTextBinding4, position: Int) {
        viewBinding.label.text = matchItCategory.displayName

        // The background stays transparent unless this enabled item is the selected one.
        var background = android.R.color.transparent
        if (matchItCategory.disable) {
            viewBinding.label.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Disable)
            viewBinding.label.setBackgroundResource(android.R.color.transparent)
            viewBinding.root.isEnabled = false
        } else {
            viewBinding.root.isEnabled = true

            // The selection is matched by categoryName, so a rebuilt model with the same name
            // still shows as selected.
            if (matchItCategory.categoryName == viewModel.selectedCategory?.categoryName) {
                viewBinding.label.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Emphasis_Primary)
                background = R.drawable.bg_tag_selected
            } else {
                viewBinding.label.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)
            }

            viewBinding.label.setBackgroundResource(background)
        }

        viewBinding.root.onClick {
            viewModel.trackFilterItem()
            viewModel.showTips()
            // Clearing first keeps redraws forced only for the categories touched by this click,
            // not by earlier ones.
            viewModel.selectedIds.clear()
            viewModel.selectedIds.add(matchItCategory.categoryName)

            // This runs before the selection changes, so it still records the old selection.
            viewModel.selectedCategory?.let {
                viewModel.selectedIds.add(it.categoryName)
            }

            // Clicking the selected category again deselects it
            viewModel.selectedCategory = if (viewModel.selectedCategory?.categoryName == matchItCategory.categoryName) null else matchItCategory

            // These run after the selection changes so the category list reflects it.
            viewModel.refreshCategoryItems()
            viewModel.resetEvents()

            // After a deselect, categoryId is null, so outfits are requested by color alone.
            viewModel.requestOutfits(
                idColorItem = viewModel.selectedColorPicker?.manualColorCode,
                categoryId = viewModel.selectedCategory?.categoryName
            )

            // If a category is still selected, the color filter is requested for it with both
            // "category" and "color". After a deselect, only "color" is sent and no category id is
            // given.
            viewModel.selectedCategory?.let { category ->
                viewModel.requestColorFilter(
                    idCategory = category.categoryName,
                    selectedColor = listOf(
                        "category",
                        "color"
                    )
                )
            } ?: viewModel.requestColorFilter(
                selectedColor = listOf(
                    "color"
                )
            )
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_match_it_category
    }

    // Categories touched by the last click are always redrawn
    override fun hasSameContentAs(other: Item<*>): Boolean {
        val otherCategory = (other as? MatchItCategoryItem)?.matchItCategory
        // This reads the current contents of selectedIds, so the result depends on the last click
        // and not only on the two items being compared.
        return if (viewModel.selectedIds.contains(matchItCategory.categoryName)) {
            false
        } else {
            // Only disable and categoryName are compared, so a change to displayName alone does
            // not count as new content.
            otherCategory?.disable == matchItCategory.disable
                    && otherCategory?.categoryName == matchItCategory.categoryName
        }
    }

}
