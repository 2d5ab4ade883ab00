/*
 * Shows one selectable option row in a Groupie list. `bind` fills the label and the selected state
 * from its `GenderOptionData`, and a tap sends that data to `RegionFilterViewModel.selectOption`,
 * which emits it on `optionSelectedLiveData`. The item holds no state of its own, so a new
 * selection shows only after the list is rebuilt with new items.
 */
package app.circle.feed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.dorritor.circle.databinding.ItemOptionCommentContentBinding
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.architecture.ui.recommenduser.OptionRadioItem

class OptionCommentItem(
    private val optionRadioData: GenderOptionData,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: RegionFilterViewModel
) : BindableItem<ItemOptionCommentContentBinding>() {

    override fun bind(viewBinding: ItemOptionCommentContentBinding, position: Int) {
        viewBinding.apply {
            contentOptionText.setText(optionRadioData.optionString)
            setIsSelect(optionRadioData.isChecked)
            // Data binding needs a lifecycle owner before it can observe any LiveData used in the
            // layout, so the item's owner is passed in.
            lifecycleOwner = this@OptionCommentItem.lifecycleOwner
            // The listener is set on the whole row layout, not only on the text, so a tap anywhere
            // on the row selects the option.
            contentOptionLayout.setOnClickListener {
                onOptionClicked(it)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_option_comment_content

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // A non-`OptionCommentItem` gives null here, so it compares unequal to this non-null data.
        return optionRadioData ==  (other as? OptionCommentItem)?.optionRadioData
    }

    /**
     * Any two `OptionCommentItem`s count as the same item, so the diff uses only
     * `hasSameContentAs` to decide whether a row is redrawn.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is OptionCommentItem

    private fun onOptionClicked(view: View) {
        viewModel.selectOption(optionRadioData)
    }

}
