package app.di.discover

import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemDiscoverEmptyItemBinding
import com.fastretailing.renleria.R

class EmptyDiscoverItem(private val index : Int) : BindableItem<ItemDiscoverEmptyItemBinding>() {


    override fun bind(viewBinding: ItemDiscoverEmptyItemBinding, position: Int) {
        bindItem(viewBinding, position)
    }


    override fun getLayout() = R.layout.item_discover_empty_item

    fun bindItem(viewBinding: ItemDiscoverEmptyItemBinding, position: Int) {
        // Shows the index given at construction as the title; the position passed by the list is
        // not used.
        viewBinding.setTitleId(index)
    }
}
