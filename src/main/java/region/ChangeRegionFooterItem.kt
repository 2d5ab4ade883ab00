/*
 * A Groupie list footer that only inflates change_region_footer_item; it binds no data, so every
 * instance looks the same.
 */
package region

import com.xwray.groupie.databinding.BindableItem
import app.databinding.BaseContentBinding
import com.fastretailing.renleria.R

class ChangeRegionFooterItem : BindableItem<BaseContentBinding>() {
    override fun getLayout(): Int {
        return R.layout.change_region_footer_item
    }

    override fun bind(viewBinding: BaseContentBinding, position: Int) {
        // Static footer, nothing to bind
    }
}
