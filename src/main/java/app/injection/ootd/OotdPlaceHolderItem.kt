/*
 * A Groupie list item for a data-bound shimmer placeholder layout. Any two placeholders count as
 * the same item, and binding leaves the inflated layout unchanged.
 */
package app.injection.ootd

import com.dorritor.circle.databinding.ItemOotdPlaceHolderItemBinding as BaseShimmerBinding
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class OotdPlaceHolderItem : BindableItem<BaseShimmerBinding>() {


    override fun getLayout() = R.layout.item_ootd_place_holder_item

    override fun isSameAs(other: Item<*>): Boolean {
        return other is OotdPlaceHolderItem
    }

    override fun bind(viewBinding: BaseShimmerBinding, position: Int) {
        // The placeholder has nothing to bind
    }

}
