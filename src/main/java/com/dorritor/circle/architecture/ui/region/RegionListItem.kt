/*
 * Shows one region row in a Groupie list through an ItemCountryBinding. Each bind shows the
 * region's wording and styles the row as selected or not by asking the shared RegionViewModel, and
 * a click on the row tells that view model to select the region.
 */
package com.dorritor.circle.architecture.ui.region

import android.view.View
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.setOnSafeClickListener
import com.dorritor.circle.ui.setting.region.RegionType
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemCountryBinding
import com.dorritor.circle.architecture.ui.setting.region.RegionViewModel

/**
 * The wording resource id is also the Groupie item id, so two region types that share a wording
 * resource would get the same id.
 */
class RegionListItem(
    private val regionType: RegionType,
    private val viewModel: RegionViewModel
) : BindableItem<ItemCountryBinding>(regionType.wordingRes.toLong()) {

    override fun bind(viewBinding: ItemCountryBinding, position: Int) {
        viewBinding.txtCountry.setText(regionType.wordingRes)

        if (viewModel.selectedRegion() == regionType) {
            viewBinding.txtCountry.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            viewBinding.imgSelected.visibility = View.VISIBLE
        } else {
            viewBinding.txtCountry.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
            viewBinding.imgSelected.visibility = View.GONE
        }

        viewBinding.root.setOnSafeClickListener {
            // A click on the row that is already selected does nothing, so selectRegion runs only
            // when the choice changes.
            if (viewModel.selectedRegion() != regionType) {
                viewModel.selectRegion(regionType)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_country
}
