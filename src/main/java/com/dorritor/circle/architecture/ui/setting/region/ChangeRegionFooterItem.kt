/*
 * A footer row for the region list that only inflates its layout.
 */
package com.dorritor.circle.architecture.ui.setting.region

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ChangeRegionFooterItemBinding
import com.xwray.groupie.databinding.BindableItem

class ChangeRegionFooterItem : BindableItem<ChangeRegionFooterItemBinding>() {

    /**
     * Binding is empty, so what the row shows comes from the layout alone.
     */
    override fun bind(viewBinding: ChangeRegionFooterItemBinding, position: Int) {

    }

    override fun getLayout() = R.layout.change_region_footer_item

}
