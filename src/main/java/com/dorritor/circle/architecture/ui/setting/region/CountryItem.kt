/*
 * Renders one selectable region row in a Groupie list and reports taps to the view model. The
 * row's stable id is the region's wording resource id, and bind reads the view model's current
 * selection to pick a highlighted or dimmed style and to show or hide the check icon.
 */
package com.dorritor.circle.architecture.ui.setting.region

import android.view.View
import org.jetbrains.anko.sdk25.coroutines.onClick
import com.dorritor.circle.architecture.data.entities.RegionType
import com.xwray.groupie.databinding.BindableItem
import databinding.ItemCountryBinding
import ui.region.RegionViewModel

class CountryItem(private val regionType: RegionType, private val viewModel: RegionViewModel) :
    BindableItem<ItemCountryBinding>(regionType.wordingRes.toLong()) {

    override fun getLayout(): Int = com.fastretailing.renleria.R.layout.item_country

    override fun bind(
        viewBinding: ItemCountryBinding,
        position: Int
    ) {
        viewBinding.countryName.setText(regionType.wordingRes)
        // Only the row matching the current selection gets the primary style and a visible check.
        if (viewModel.selectedRegion() == regionType) {
            viewBinding.countryName.setTextAppearance(com.fastretailing.renleria.R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            viewBinding.checkIcon.visibility = View.VISIBLE
        } else {
            viewBinding.countryName.setTextAppearance(com.fastretailing.renleria.R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
            viewBinding.checkIcon.visibility = View.GONE
        }
        viewBinding.root.onClick {
            // Tapping the region that is already selected does nothing.
            if (viewModel.selectedRegion() != regionType) {
                viewModel.selectRegion(regionType)
            }
        }
    }
}
