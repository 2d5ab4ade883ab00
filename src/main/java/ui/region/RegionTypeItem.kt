/*
 * A Groupie row for one RegionType that shows its wording. It highlights itself and shows an icon
 * when it is the view model's selectedRegion, checked by identity. A click publishes the region
 * through the view model.
 */
package ui.region

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import androidx.databinding.ViewDataBinding
import com.dorritor.circle.databinding.ItemCountryBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.setting.region.RegionType

/**
 * The item id is the wording resource, so two regions sharing a wording resource would share an
 * id.
 */
class RegionTypeItem(private val regionType: RegionType, private val viewModel: RegionViewModel) :
    BindableItem<ItemCountryBinding>(
        regionType.wordingRes.toLong()
    ) {
    override fun bind(viewBinding: ItemCountryBinding, position: Int) {
        bindItem(viewBinding, position)
    }

    override fun getLayout(): Int {
        return R.layout.item_country
    }

    fun bindItem(viewBinding: ItemCountryBinding, position: Int) {
        viewBinding.countryName.setText(regionType.wordingRes)
        if (viewModel.selectedRegion === regionType) {
            viewBinding.countryName.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            viewBinding.selectedIcon.setVisibility(View.VISIBLE)
        } else {
            viewBinding.countryName.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
            viewBinding.selectedIcon.setVisibility(View.GONE)
        }
        // The click listener is replaced on every bind.
        viewBinding.root.onDebouncedClick { selectRegion(this) }
    }

    private fun selectRegion(item: RegionTypeItem) {
        // Clicking the already selected region publishes nothing. Publishing does not itself
        // change selectedRegion.
        if (item.viewModel.selectedRegion !== item.regionType) {
            item.viewModel.publishRegion(item.regionType)
        }
    }
}
