/*
 * Shows the expanded row of size chips for one product and reports a tapped size to the view
 * model. On each bind, updateView rebuilds the flexbox from the detected sizes and gives the chip
 * equal to the current size the selected state and the stronger text style. A tap passes a copy of
 * the data, carrying the tapped size, to sizeClickEvent. The chip views themselves are not
 * restyled here.
 */
package tagdetail.item

import app.tag.search.TagSearchViewModel
import app.databinding.TagsBaseBinding
import com.xwray.groupie.databinding.BindableItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fastretailing.renleria.R
import com.google.android.flexbox.FlexboxLayout
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.xwray.groupie.Item

class SizeSelectorItem(
        private val tagOutfitItem: TagOutfitItemData,
        private val viewModel: TagSearchViewModel) : BindableItem<TagsBaseBinding>() {


    override fun bind(viewBinding: TagsBaseBinding, position: Int) {
        with(viewBinding.root.context) {
            updateView(this, viewBinding)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_tag_item_detail_search_expanded
    }

    /**
     * Both equal data and an equal chosen size are required, so picking another size for the same
     * product counts as changed content and the chips are rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when {
            other is SizeSelectorItem
                    && tagOutfitItem == other.tagOutfitItem
                    && tagOutfitItem.size == other.tagOutfitItem.size -> true
            else -> false
        }
    }

    /**
     * Identity is the product id alone, so the row keeps its place in the list while its chosen
     * size changes.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return when {
            other is SizeSelectorItem
                    && tagOutfitItem.idPfItem == other.tagOutfitItem.idPfItem -> true
            else -> false
        }
    }

    // Sends a copy of the item carrying the chosen size to the view model
    private fun onSizeSelected(item: SizeSelectorItem, size: String, view: View) {
        // updateView always passes this row itself, so with(item) reads the same tagOutfitItem as
        // the receiver.
        with(item) {
            // copy() leaves the row's own data untouched. For example, tapping chip "M" on data
            // whose size is "S" sends a copy whose size is "M", and hasLogged is also carried over
            // from the original.
            viewModel.sizeClickEvent(tagOutfitItem.copy().apply {
                if (tagOutfitItem.size != size) this.size = size
                hasLogged = tagOutfitItem.hasLogged
            })
        }
    }

    private fun updateView(context: Context, item: TagsBaseBinding) {
        // All old chips are removed first, so a rebind doesn't add duplicates and an item with no
        // detected sizes shows none.
        item.tagsLayout.removeAllViews()
        tagOutfitItem.detectItem?.sizes?.let { sizes ->
            sizes.forEach { size ->
                val theme = LayoutInflater.from(context)
                // With a null parent, inflate returns the layout's root view and ignores its XML
                // layout params, so the params come from the addView call below. A root that is
                // not a TextView is skipped.
                val textView = theme.inflate(R.layout.item_tag_item_detail_size, null) as? TextView
                textView?.let {
                    it.text = size
                    // This is plain string equality. A null chosen size matches no chip, so no
                    // chip is selected.
                    if (size == tagOutfitItem.size) {
                        it.isSelected = true
                        it.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
                    } else {
                        it.isSelected = false
                        it.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)
                    }
                    // Each chip gets a top margin of xs_spacing and a right margin of s_spacing,
                    // and the flexbox wraps the chips onto new lines as needed.
                    item.tagsLayout.addView(it, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(0,
                                context.resources.getDimension(R.dimen.xs_spacing).toInt(),
                                context.resources.getDimension(R.dimen.s_spacing).toInt(), 0)
                    })
                    // The listener captures this chip's own size string, so each chip reports its
                    // own value.
                    it.setOnClickListener { view ->
                        onSizeSelected(this, size, view)
                    }
                }
            }
        }
    }
}
