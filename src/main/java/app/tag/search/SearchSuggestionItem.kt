/*
 * Groupie list row that shows one search suggestion string. Groupie inflates the layout from
 * getLayout and calls bind, which casts the binding and passes it to bindViewBinding; that method
 * sets the view model as the row's listener, the lifecycle owner and the text.
 */
package app.tag.search

import com.xwray.groupie.databinding.BindableItem
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.databinding.PostSearchBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item

class SearchSuggestionItem(private var data: String,
    private val viewModel: TagSearchViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ViewDataBinding>(), ExpandableItem {
    /**
     * Set by the owning ExpandableGroup through setExpandableGroup; being lateinit, reading it
     * before that call throws.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    fun bindViewBinding(
        viewBinding: PostSearchBinding,
        position: Int
    ) {
        viewBinding.listener = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.text = data

    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast holds only while the layout from getLayout generates PostSearchBinding; any
        // other binding throws ClassCastException here.
        bindViewBinding(viewBinding as PostSearchBinding, position)
    }

    override fun getLayout(): Int {
        return R.layout.item_tips_tag_item_detail_search_suggestion
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is SearchSuggestionItem && data == other.data)
    }

    /**
     * Any two suggestion rows count as the same item, so diffing falls to hasSameContentAs and
     * rebinds when the text differs, e.g. "shirt" against "shirts".
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SearchSuggestionItem

    }
}
