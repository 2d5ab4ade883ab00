/*
 * Binds a keyword suggestion row. The layout receives the view model, the suggestion data and a
 * category drawable resource, and the lifecycle owner lets its LiveData expressions update.
 */
package searchsuggestion

import com.xwray.groupie.databinding.BindableItem
import androidx.lifecycle.LifecycleOwner
import app.databinding.ImageTextBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import explore.model.SuggestionBusinessModel

class OtherTabItem(
    private val data: SuggestionBusinessModel,
    private val viewModel: SearchSuggestionViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val drawableRes: Int
) : BindableItem<ImageTextBinding>() {

    override fun getLayout(): Int  {
        return R.layout.item_text_search_suggestion_other_tab
    }

    override fun bind(viewBinding: ImageTextBinding, position: Int) {
        bindItem(viewBinding, position)
    }

    fun bindItem(viewBinding: ImageTextBinding, position: Int) {
        viewBinding.setItem(viewModel)
        viewBinding.setLifecycleOwner(lifecycleOwner)
        viewBinding.setIcon(data)
        viewBinding.setPosition(drawableRes)
    }

    /**
     * Any two OtherTabItems count as the same row, so a list diff treats a changed suggestion as
     * an update in place. Whether the row rebinds is then decided by hasSameContentAs comparing
     * data with equals.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is OtherTabItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OtherTabItem && data == other.data
    }
}
