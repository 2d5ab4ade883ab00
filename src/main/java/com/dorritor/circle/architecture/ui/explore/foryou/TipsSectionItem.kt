/*
 * Shows a horizontally scrolling row of tip cards and traces each card once it first fits fully in
 * the window. createViewHolder sets up the inner RecyclerView once per holder with a scroll
 * listener, a border decoration and an adapter filled from the creating item's tipsCardModels.
 * bind then points recyclerView.tag at the bound item and refills the adapter from that item's
 * list. The scroll listener reads the tag to find which item's models to check, and tracing flips
 * hasLogged on the shared TipsCardModel objects so a card is traced at most once.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.R
import com.dorritor.circle.architecture.utils.UiUtils
import com.dorritor.circle.architecture.widget.BorderDecoration
import com.dorritor.circle.architecture.widget.tipscard.HorizontalTipsCardItem
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel
import com.dorritor.circle.databinding.ItemTipSectionBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class TipsSectionItem constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val tipsCardModels: List<TipsCardModel>,
    private val forYouViewModel: ForYouViewModel,
    private var tipsScrollToFirst: Boolean,
    private val traceTipCardContentInteraction: (tipsCardModel: TipsCardModel) -> Unit
) : BindableItem<ItemTipSectionBinding>() {

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemTipSectionBinding> {
        val holder = super.createViewHolder(itemView)
        val binding = DataBindingUtil.bind<ItemTipSectionBinding>(itemView)
        binding?.apply {
            recyclerView.apply {
                itemAnimator = null
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // The tag set in bind names the item this reused holder currently shows;
                    // before any bind it falls back to the creating item.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        (recyclerView.tag as? TipsSectionItem ?: this@TipsSectionItem)
                            .handleUserCardInteraction(recyclerView)
                    }
                })
                adapter = GroupAdapter<GroupieViewHolder<*>>().apply {
                    val tmpItems = tipsCardModels.mapTo(mutableListOf()) {
                        HorizontalTipsCardItem(
                            it,
                            forYouViewModel
                        )
                    }
                    update(tmpItems)
                }

                val context = context
                // Dimension resources come back in pixels and are truncated to whole pixels by
                // toInt.
                val borderSize = resources.getDimension(R.dimen.dp_1).toInt()
                val borderStartPadding = resources.getDimension(R.dimen.dp_13).toInt()
                val borderEndPadding = resources.getDimension(R.dimen.dp_19).toInt()
                val borderTopPadding = resources.getDimension(R.dimen.dp_19).toInt()
                val borderDecoration = BorderDecoration(
                    context,
                    R.color.colorBorder,
                    borderSize,
                    borderStartPadding,
                    borderEndPadding,
                    borderTopPadding,
                    0
                )
                addItemDecoration(borderDecoration)
            }
        }
        return holder
    }

    override fun bind(viewBinding: ItemTipSectionBinding, position: Int) {

        viewBinding.viewModel = forYouViewModel
        viewBinding.recyclerView.apply {
            // This must be set on each bind so the scroll listener checks the models of the item
            // now bound, not those of an earlier one.
            tag = this@TipsSectionItem
            // scroll to first
            if (tipsScrollToFirst) {
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                // Clearing the one-shot flag stops later rebinds of this item from resetting the
                // scroll.
                tipsScrollToFirst = false
            }
            if (adapter != null) {
                val tmpItems = tipsCardModels.mapTo(mutableListOf()) {
                    HorizontalTipsCardItem(
                        it,
                        forYouViewModel
                    )
                }
                (adapter as? GroupAdapter<*>)?.update(tmpItems)
            }
        }
        viewBinding.executePendingBindings()
    }

    override fun getLayout(): Int {
        return R.layout.item_tip_section
    }

    /**
     * Any two tip sections count as the same row, so the outer list rebinds the existing holder.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TipsSectionItem
    }

    /**
     * Unlike the user strip there is no spacer, so an adapter position maps straight to a
     * tipsCardModels index. The walk stops at the first unlogged card whose right edge passes the
     * window width, or at a child with no valid position.
     */
    private fun handleUserCardInteraction(recyclerView: RecyclerView) {
        if (tipsCardModels.isEmpty()) {
            return
        }
        val size = tipsCardModels.size
        val location = IntArray(2)
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childPosition = recyclerView.getChildAdapterPosition(child)
            if (childPosition in 0 until size) {
                val item = tipsCardModels[childPosition]
                item.position = childPosition
                if (!item.hasLogged) {
                    child.getLocationInWindow(location)
                    if (location[0] + child.measuredWidth > UiUtils.windowWidth) {
                        break
                    }
                    item.hasLogged = true
                    traceTipCardContentInteraction(item)
                }
            } else {
                // A child not yet bound reports position -1, which ends the walk.
                break
            }
        }
    }
}
