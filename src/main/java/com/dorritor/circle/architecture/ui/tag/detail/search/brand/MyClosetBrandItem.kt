/*
 * A Groupie list row that shows one brand by binding it and the shared search view model into its
 * data-binding layout. While the row is touched, it reports to the view model whether the finger
 * is moving down or up.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.brand

import com.xwray.groupie.databinding.BindableItem
import android.view.MotionEvent
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel
import com.xwray.groupie.Item
import com.dorritor.circle.databinding.ItemMyClosetSearchBrandBinding

class MyClosetBrandItem(
    val dataModel: BrandModel,
    val viewModel: SearchBrandBottomSheetViewModel
) : BindableItem<ItemMyClosetSearchBrandBinding>() {

    /**
     * Y of the last ACTION_DOWN inside the row; each ACTION_MOVE is compared against it. Starts at
     * 0 for every new item.
     */
    private var mPosY = 0F

    override fun getLayout(): Int {
        return R.layout.item_my_closet_search_brand
    }

    override fun bind(viewBinding: ItemMyClosetSearchBrandBinding, position: Int) {
        viewBinding.setData(dataModel)
        viewBinding.setViewModel(viewModel)
        viewBinding.clEditLocationParent.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mPosY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Down at y=100, then a move to y=130 gives 30 > 0, so true (down); no
                    // movement counts as up.
                    val isMoveToDown = (event.y - mPosY) > 0
                    viewModel.moveAction(isMoveToDown)
                }
            }

            // Returning false leaves the event unconsumed, so clicks and scrolling on the row
            // still receive it.
            false
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is MyClosetBrandItem && this.dataModel == other.dataModel)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // True for any other brand row, so the diff matches rows as one kind and decides changes
        // only by content.
        return other is MyClosetBrandItem
    }
}
