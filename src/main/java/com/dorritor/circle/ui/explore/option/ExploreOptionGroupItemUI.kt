/*
 * Builds, with Anko, the view block for one option group: an optional gray title bar over a
 * container filled with rows of ExploreOptionItem views. createView must run before setData,
 * because bindData writes into the lateinit views that createView assigns. Item width is worked
 * out once, at construction, from the screen width, so every item in the grid has the same width.
 * Clicks from every item go to onItemClick with the item's index in the group.
 */
package com.dorritor.circle.ui.explore.option

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorritor.circle.R
import com.dorritor.circle.data.model.OptionGroup
import com.dorritor.circle.extension.fontKarlaRegular
import com.dorritor.circle.extension.getWidthScreen
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ExploreOptionGroupItemUI(
    private val context: Context,
    private val columnCount: Int = DEFAULT_COLUMN
) : AnkoComponent<ViewGroup> {
    private lateinit var optionGroup: OptionGroup
    private lateinit var rlTitle: RelativeLayout
    private lateinit var tvTitle: TextView
    private lateinit var lnParent: LinearLayout
    /**
     * Set once in init from the screen width and column count, and reused for every row that
     * bindData builds.
     */
    private var itemWidth: Int

    init {
        itemWidth = getItemWidth()
    }

    override fun createView(ui: AnkoContext<ViewGroup>): LinearLayout = with(ui) {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                bottomMargin = dimen(R.dimen.exploreFragmentLlGroupMarginBottom)
            }
            // The title bar has the fixed height exploreOptionItemHeight, and the title text sits
            // vertically centred inside it.
            rlTitle = relativeLayout {
                backgroundResource = R.color.colorGrayVeryLight
                tvTitle = textView {
                    textSizeDimen = R.dimen.exploreFragmentEmptyOutfitTextSize
                    textColorResource = R.color.colorBlack
                    fontKarlaRegular()
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = dimen(R.dimen.exploreOptionItemMarginHorizontal)
                        centerVertically()
                    }
                }
                layoutParams = LinearLayout.LayoutParams(
                    matchParent,
                    dimen(R.dimen.exploreOptionItemHeight)
                ).apply {
                    bottomMargin = dimen(R.dimen.exploreFragmentItemTitleMarginBottom)
                }
            }
            lnParent = verticalLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                horizontalPadding = dimen(R.dimen.exploreOptionItemMarginHorizontal)
            }
        }
    }

    /**
     * Starts as a no-op, so clicks that happen before a listener is assigned do nothing.
     */
    internal var onItemClick: (Int) -> Unit = {}

    internal fun setData(optionGroup: OptionGroup) {
        this.optionGroup = optionGroup
        bindData()
    }

    /**
     * Clears the rows from any earlier setData call, so binding again does not add duplicate
     * items.
     */
    private fun bindData() {
        if (lnParent.childCount > 0) {
            lnParent.removeAllViews()
        }
        tvTitle.text = optionGroup.title
        if (optionGroup.isShowTitle) {
            rlTitle.visibility = View.VISIBLE
        } else {
            rlTitle.visibility = View.GONE
        }
        val options = optionGroup.options
        // Rounds up so a partial last row still gets built. For example, 7 options in 3 columns
        // give 3 rows, and the last row holds one item. An empty option list gives no rows.
        val rows = Math.ceil(options.size.toDouble() / columnCount)
        for (i in 0 until rows.toInt()) {
            val wrapper = LinearLayout(context)
            wrapper.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = context.dimen(R.dimen.exploreOptionItemMarginBetween)
            }
            for (j in 0 until columnCount) {
                val k = i * columnCount + j
                // Stops filling the short last row once the options run out.
                if (k > options.size - 1) {
                    break
                } else {
                    val item = options.elementAt(k)
                    // j != 0 is true for every item except the first in its row. k is the item's
                    // position in the whole option list.
                    val itemView = ExploreOptionItem(context, item, itemWidth, j != 0, k)
                    // Reads the current listener at click time, so later changes still apply
                    itemView.onItemClick = { onItemClick(it) }
                    wrapper.addView(itemView)
                }
            }
            lnParent.addView(wrapper)
        }
    }

    private fun getItemWidth(): Int {
        val horizontalMargin = context.dimen(R.dimen.exploreOptionItemMarginHorizontal)
        val itemBetweenMargin = context.dimen(R.dimen.exploreOptionItemMarginBetween)
        val mWidth = context.getWidthScreen() - horizontalMargin * 2
        // The screen width, minus both side paddings and the gaps between columns, is split
        // evenly. For example, a 1080 px screen with a 16 px side margin, an 8 px gap and 3
        // columns gives (1048 - 16) / 3 = 344. Integer division drops any remainder. columnCount
        // must be positive, or this divides by zero.
        return (mWidth - itemBetweenMargin * (columnCount - 1)) / columnCount
    }

    companion object {
        private const val DEFAULT_COLUMN = 3
    }
}
