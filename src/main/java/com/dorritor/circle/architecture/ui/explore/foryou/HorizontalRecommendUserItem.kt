/*
 * Shows a horizontally scrolling strip of recommended user cards inside an outer Groupie list and
 * reports each card once it first fits fully on screen. createViewHolder sets up the inner
 * RecyclerView and its scroll listener once per holder, and bind refills the inner adapter from
 * the current listUserCardModel each time. Both build a leading EmptyRecommendBodyItem followed by
 * at most ten HorizontalUserCardItem cards. Tracing flips hasLogged on the shared UserCardModel
 * objects, so a card logged once stays logged across rebinds.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.R
import com.dorritor.circle.architecture.utils.UiUtils
import com.dorritor.circle.architecture.widget.usercard.HorizontalUserCardItem
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate
import com.dorritor.circle.databinding.ItemRecommendUserBinding
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class HorizontalRecommendUserItem(
    var listUserCardModel: List<UserCardModel>,
    val userCardViewModelDelegate: UserCardViewModelDelegate,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val lifecycleOwner: LifecycleOwner,
    val context: Context,
    var scrollToFirst: Boolean = false,
    val traceUserCardContentInteraction: (UserCardModel) -> Unit,
    private var listEnterScreenPath: List<String>? = null
) : BindableItem<ItemRecommendUserBinding>() {

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemRecommendUserBinding> {
        val holder = super.createViewHolder(itemView)
        // Setting up the inner list here, not in bind, adds the listener and adapter once per
        // holder rather than on every rebind.
        val binding: ItemRecommendUserBinding? = DataBindingUtil.bind(itemView)
        binding?.run {
            recyclerView.apply {
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // A reused holder may now show a newer item, so the listener asks the holder
                    // for its bound item and only falls back to the item that created it.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        (holder.item as? HorizontalRecommendUserItem ?: this@HorizontalRecommendUserItem)
                            .handleUserCardInteraction(recyclerView)
                    }
                })
                itemAnimator = null
                isNestedScrollingEnabled = false
                adapter = GroupAdapter<GroupieViewHolder<*>>().apply {
                    val items = mutableListOf<Group>()
                    items.add(EmptyRecommendBodyItem())
                    // take(10) caps the strip at ten cards, which makes eleven adapter entries
                    // counting the spacer.
                    listUserCardModel.take(10).forEach {
                        items.add(
                            HorizontalUserCardItem(
                                it,
                                userCardViewModelDelegate,
                                this@HorizontalRecommendUserItem.lifecycleOwner,
                                lifecycleCoroutineScope,
                                listEnterScreenPath
                            )
                        )
                    }
                    update(items)
                }
            }

        }
        return holder
    }

    override fun bind(binding: ItemRecommendUserBinding, position: Int) {
        with(binding) {
            recommendUserLayout.setOnClickListener {
                userCardViewModelDelegate.navigateRecommendUser()
            }
            with(recyclerView) {
                // scroll to first
                if (scrollToFirst) {
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    // Clearing the one-shot flag keeps later rebinds of this item from jumping
                    // back to the start.
                    scrollToFirst = false
                }
                if (adapter != null) {
                    val items = mutableListOf<Group>()
                    items.add(EmptyRecommendBodyItem())
                    listUserCardModel.take(10).forEach {
                        items.add(
                            HorizontalUserCardItem(
                                it,
                                userCardViewModelDelegate,
                                this@HorizontalRecommendUserItem.lifecycleOwner,
                                lifecycleCoroutineScope, listEnterScreenPath
                            )
                        )
                    }
                    (adapter as? GroupAdapter<*>)?.update(items)
                }
            }
        }
        binding.executePendingBindings()
    }

    /**
     * Any two instances count as the same row, so the outer list rebinds this holder with new data
     * rather than replacing it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is HorizontalRecommendUserItem
    }

    override fun getLayout() = R.layout.item_recommend_user

    /**
     * Traces unlogged cards in child order and stops at the first one not fully inside the window,
     * leaving it for a later scroll.
     */
    private fun handleUserCardInteraction(recyclerView: RecyclerView) {
        if (listUserCardModel.isEmpty()) {
            return
        }
        val size = listUserCardModel.size
        val location = IntArray(2)
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            // Adapter slot 0 holds EmptyRecommendBodyItem, so adapter position p maps onto
            // listUserCardModel index p - 1.
            val childPosition = recyclerView.getChildAdapterPosition(child)
            // The spacer has no model, so it is skipped without ending the walk.
            if (childPosition == 0) {
                continue
            }
            val modelIndex = childPosition - 1
            if (modelIndex in 0 until size) {
                val item = listUserCardModel[modelIndex]
                item.position = modelIndex
                if (!item.hasLogged) {
                    child.getLocationInWindow(location)
                    // With a window width of 1080, a card at x = 900 that is 300 wide ends at
                    // 1200, so the loop stops here.
                    if (location[0] + child.measuredWidth > UiUtils.windowWidth) {
                        break
                    }
                    item.hasLogged = true
                    traceUserCardContentInteraction(item)
                }
            } else {
                // A child not yet bound gives position -1, so modelIndex -2 lands here and ends
                // the walk.
                break
            }
        }
    }
}
