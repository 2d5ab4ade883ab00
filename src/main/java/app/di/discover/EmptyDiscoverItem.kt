package app.di.discover

import com.xwray.groupie.databinding.BindableItem
import app.databinding.BadgeTextBinding
import com.fastretailing.renleria.R

class EmptyDiscoverItem(private val index : Int) : BindableItem<BadgeTextBinding>() {


    override fun bind(viewBinding: BadgeTextBinding, position: Int) {
        bindItem(viewBinding, position)
    }


    override fun getLayout() = R.layout.item_discover_empty_item

    fun bindItem(viewBinding: BadgeTextBinding, position: Int) {
        // Shows the index given at construction in the badge; the position passed by the list is
        // not used.
        viewBinding.setBadgeCount(index)
    }
}
