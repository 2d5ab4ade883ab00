/*
 * One selectable row in the region list, styled from the view model's current selection and
 * reporting taps back to it.
 */
package region

import com.xwray.groupie.databinding.BindableItem
import android.view.View
import com.dorritor.circle.databinding.ItemCountryBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.setting.region.RegionType

internal class RegionItem(
    private val regionType: RegionType,
    private val viewModel: RegionSettingViewModel
) : BindableItem<ItemCountryBinding>(regionType.wordingRes.toLong()) {
    override fun getLayout(): Int = R.layout.item_country
    override fun bind(viewBinding: ItemCountryBinding, position: Int) {
        viewBinding.let {
            it.countryName.setText(regionType.wordingRes)

            if (viewModel.selectedRegion == regionType) {
                it.countryName.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
                it.selectedIcon.visibility = View.VISIBLE
            } else {
                it.countryName.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
                it.selectedIcon.visibility = View.GONE
            }

            it.root.onDebouncedClick {
                // Tapping the already selected region does nothing. selectRegion does not change
                // selectedRegion, so the highlight only moves once that field is updated and the
                // row is bound again.
                if (viewModel.selectedRegion != regionType) {
                    viewModel.selectRegion(regionType)
                }
            }
        }
    }
}
