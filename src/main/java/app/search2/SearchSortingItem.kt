/*
 * Renders one sort option as a Groupie list row bound to ItemOptionCommentContentBinding. Binding
 * shows the option text and checked state, and a tap forwards the option to
 * SearchSortingViewModel.selectSorting. Groupie's diffing treats rows with the same text as the
 * same item and redraws them when the SearchSorting values differ.
 */
package app.search2

import com.xwray.groupie.databinding.BindableItem
import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.databinding.ItemOptionCommentContentBinding
import announcement.option.OptionItem
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting
import com.xwray.groupie.Item

class SearchSortingItem(
    private val searchSorting: SearchSorting,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SearchSortingViewModel
) : BindableItem<ItemOptionCommentContentBinding>() {

    /**
     * Sets the option text, marks the row selected from isChecked, attaches the lifecycle owner
     * for data binding, and routes taps to the view model.
     */
    override fun bind(viewBinding: ItemOptionCommentContentBinding, position: Int) {
        viewBinding.apply {
            contentOptionText.setText(searchSorting.text)
            setIsSelect(searchSorting.isChecked)
            // Data binding needs a lifecycle owner to observe LiveData in the layout.
            setLifecycleOwner(this@SearchSortingItem.lifecycleOwner)
            root.setOnClickListener {
                viewModel.selectSorting(searchSorting)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_option_comment_content

    /**
     * True only when other is a SearchSortingItem for the sorting with the same text.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SearchSortingItem && other.searchSorting.text == searchSorting.text
    }

    /**
     * Compares with SearchSorting equality; for any other item type the safe cast yields null,
     * which never equals the non-null searchSorting, so the result is false.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? SearchSortingItem)?.searchSorting == searchSorting
    }
}
