package com.dorritor.circle.architecture.ui.match

import com.fastretailing.renleria.R
import org.jetbrains.anko.sdk25.coroutines.onClick
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import databinding.ItemMatchItCategoryBinding
import app.feed.model.MatchItCategory

/**
 * Category chip whose selection state is read live from the view model rather than from the item
 * itself.
 */
class MatchItCategoryItem(
    private val viewModel: MatchItViewModel,
    private val matchItCategory: MatchItCategory
) : BindableItem<ItemMatchItCategoryBinding>(matchItCategory.id.hashCode().toLong()) {

    override fun bind(viewBinding: ItemMatchItCategoryBinding, position: Int) {
        viewBinding.label.text = matchItCategory.name

        // Only the enabled branch applies this value; the disabled branch sets transparent
        // directly.
        var background = android.R.color.transparent
        if (matchItCategory.isDisabled) {
            viewBinding.label.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Disable)
            viewBinding.label.setBackgroundResource(android.R.color.transparent)
            viewBinding.root.isEnabled = false
        } else {
            viewBinding.root.isEnabled = true

            if (matchItCategory.id == viewModel.selectedCategory?.id) {
                viewBinding.label.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Emphasis_Primary)
                background = R.drawable.bg_tag_selected
            } else {
                viewBinding.label.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)
            }

            viewBinding.label.setBackgroundResource(background)
        }

        viewBinding.root.onClick {
            viewModel.clearFilters()
            viewModel.clearSelectedColor()
            // selectedIds collects the clicked category and the previously selected one, so
            // hasSameContentAs forces both to redraw.
            viewModel.selectedIds.clear()
            viewModel.selectedIds.add(matchItCategory.id)

            // This runs before selectCategory, so it still records the old selection.
            viewModel.selectedCategory?.let {
                viewModel.selectedIds.add(it.id)
            }

            // Clicking the selected category again deselects it
            viewModel.selectCategory(if (viewModel.selectedCategory?.id == matchItCategory.id) null else matchItCategory)

            // These run after selectCategory so the color filter and category list reflect the new
            // selection.
            viewModel.refreshColorFilter()
            viewModel.refreshCategories()

            viewModel.search(
                colorId = viewModel.selectedColorPicker?.id,
                categoryId = viewModel.selectedCategory?.id
            )

            // With a category selected both category and color fields are loaded; after
            // deselecting, only color is loaded.
            viewModel.selectedCategory?.let { category ->
                viewModel.loadItems(
                    categoryId = category.id,
                    fields = listOf(
                        "category",
                        "color"
                    )
                )
            } ?: viewModel.loadItems(
                fields = listOf(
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
        // Any id in selectedIds always reports changed content, even when its data is equal.
        return if (viewModel.selectedIds.contains(matchItCategory.id)) {
            false
        } else {
            otherCategory?.isDisabled == matchItCategory.isDisabled
                    && otherCategory?.id == matchItCategory.id
        }
    }

}
