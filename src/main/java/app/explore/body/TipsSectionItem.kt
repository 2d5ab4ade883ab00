/*
 * Shows a horizontal row of tip cards as one Groupie list item and reports each card the first
 * time a scroll leaves it fully on screen. createViewHolder builds the nested RecyclerView once
 * per view holder. It turns off item animations, attaches a scroll listener that runs
 * traceVisibleTipCards, fills a GroupieAdapter with one HorizontalTipsCardItem per model, and adds
 * a divider decoration. bind then attaches the view model, may reset the scroll position, and
 * hands the adapter fresh card items. The selected and position fields on each TipsCardModel hold
 * the reporting state, so a card marked selected is never reported again by this item.
 */
package app.explore.body

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.databinding.ForYouBinding
import com.xwray.groupie.databinding.BindableItem
import app.item.BindableViewHolder
import app.support.ApiErrorMapper
import app.tips2.HorizontalTipsCardItem
import app.tips2.TipsCardModel
import app.ui.widget.ItemDividerDecoration
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieAdapter

class TipsSectionItem(
    private val lifecycleOwner: LifecycleOwner,
    private val tipsCardModels: List<TipsCardModel>,
    private val forYouViewModel: ForYouViewModel,
    private var reloadScroll: Boolean,
    private val traceTipCardContentInteraction: (TipsCardModel) -> Unit
) : BindableItem<ForYouBinding>() {

    /** Reports each tip card once, when it first lies fully inside the screen width. */
    private fun traceVisibleTipCards(recyclerView: RecyclerView) {
        if (tipsCardModels.isEmpty()) {
            return
        }
        val totalCount = tipsCardModels.size
        val location = IntArray(2)
        val visibleChildCount = recyclerView.childCount
        for (index in 0 until visibleChildCount) {
            val child = recyclerView.getChildAt(index)
            val position = recyclerView.getChildAdapterPosition(child)
            // A child with no valid adapter position, such as -1, or one beyond the model list
            // ends the whole scan rather than skipping that child.
            if (position < 0 || position >= totalCount) {
                return
            }
            val tipCard = tipsCardModels[position]
            // The position is written on every pass for each child the scan reaches, even for
            // cards already reported.
            tipCard.position = position
            // Cards already reported skip the window measurement entirely.
            if (!tipCard.selected) {
                child.getLocationInWindow(location)
                val widthOfView = child.measuredWidth
                // With a screen width of 1080, a child at x 900 that is 300 wide ends at 1200. The
                // scan stops there, so children after it wait for a later scroll event.
                if (location[0] + widthOfView > ApiErrorMapper.screenWidth()) {
                    return
                }
                tipCard.selected = true
                traceTipCardContentInteraction.invoke(tipCard)
            }
        }
    }

    override fun bind(viewBinding: ForYouBinding, position: Int) {
        viewBinding.viewModel = forYouViewModel
        val recyclerView = viewBinding.recyclerView

        // reloadScroll is used up on the first bind that sees it, so later binds of this instance
        // keep the user's scroll offset.
        if (reloadScroll) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
            reloadScroll = false
        }
        recyclerView.apply {
            // The adapter exists only once createViewHolder has run. The cards are rebuilt from
            // tipsCardModels and passed to the adapter's D.
            if (adapter != null) {
                val models = tipsCardModels.map { HorizontalTipsCardItem(it, forYouViewModel) }
                (adapter as? GroupieAdapter)?.D(models)
            }
        }
        viewBinding.q()
    }

    override fun getLayout(): Int = R.layout.item_tip_section

    /**
     * Any other TipsSectionItem counts as the same item, so Groupie diffing treats the section as
     * one row whatever cards it holds.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TipsSectionItem
    }

    override fun createViewHolder(itemView: View): BindableViewHolder {
        val viewHolder = super.createViewHolder(itemView)
        val rootView = DataBindingUtil.bind<ForYouBinding>(itemView)

        rootView?.let { row ->
            row.recyclerView.let { recycler ->
                recycler.itemAnimator = null
                // Every scroll callback rescans the attached children, so cards are reported only
                // after some scroll and not on the first layout.
                recycler.n(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        traceVisibleTipCards(recyclerView)
                    }
                })
                // The adapter starts with this item's cards here, and bind later updates the same
                // adapter.
                recycler.adapter = GroupieAdapter().apply {
                    val models = tipsCardModels.map { HorizontalTipsCardItem(it, forYouViewModel) }
                    D(models)
                }
                recycler.run {
                    val context = this.context
                    // Dimensions come back in pixels and are truncated to whole pixels by toInt.
                    val dividerWidth = resources.getDimension(R.dimen.dp_1).toInt()
                    val leftMargin = resources.getDimension(R.dimen.dp_13).toInt()
                    val rightMargin = resources.getDimension(R.dimen.dp_19).toInt()
                    val bottomMargin = resources.getDimension(R.dimen.dp_19).toInt()
                    val dividerDecoration = ItemDividerDecoration(
                        context,
                        R.color.colorBorder,
                        dividerWidth,
                        leftMargin,
                        rightMargin,
                        bottomMargin,
                        0
                    )
                    i(dividerDecoration)
                }
            }
        }
        return viewHolder
    }
}
