/*
 * Binds one user suggestion row and fits the user's name beside an outfit count label. After
 * binding, it waits for layout in two posted steps. First it measures the label and the row and
 * lets the name wrap. Then, once the name is measured, it narrows the name if the label would not
 * fit.
 */
package searchsuggestion

import com.xwray.groupie.databinding.BindableItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchSuggestionBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import explore.model.UserBusinessModel

class UserItem(
    private val user: UserBusinessModel,
    private val viewModel: SearchSuggestionViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<SearchSuggestionBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_text_search_suggestion_user
    }

    override fun bind(viewBinding: SearchSuggestionBinding, position: Int) {
        bindItem(viewBinding, position)
    }

    fun bindItem(viewBinding: SearchSuggestionBinding, position: Int) {
        viewBinding.setSuggestion(viewModel)
        viewBinding.setLifecycleOwner(lifecycleOwner)
        viewBinding.setItem(user)
        viewBinding.text.run {
            // getQuantityString picks the plural form from outfitCount and formats outfitCountText
            // into it; the view then shows " | " before that text.
            val value = context.resources.getQuantityString(R.plurals.shared_outfit_postcount, user.outfitCount, user.outfitCountText)
            text = " | $value"
        }
        if (user.outfitCount != 0) {
            // The posted block runs after layout, when measuredWidth values are set; read during
            // bind, they could still be 0.
            viewBinding.text.post {
                adjustWidth(viewBinding)
            }
        }
        viewBinding.executePendingBindings()
    }

    private fun adjustWidth(binding: SearchSuggestionBinding) {
        val targetWidth = binding.text.measuredWidth // Use the measured width
        val width = binding.layout.measuredWidth
        binding.primaryText.visibility = View.VISIBLE
        val layoutParams = binding.primaryText.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.primaryText.layoutParams = layoutParams

        // The second post waits for this relayout, so primaryText.measuredWidth reflects
        // wrap_content.
        binding.primaryText.requestLayout()
        binding.primaryText.post {
            applyWidthDifference(binding = binding, width = width, targetWidth = targetWidth)
        }
    }

    private fun applyWidthDifference(binding: SearchSuggestionBinding, width: Int, targetWidth: Int) {
        // Example: a row of 300 with a label of 80 and a name that wraps to 250 gives a diff of
        // 50. That is under 80, so the name is set to 220. A name of 200 leaves 100 and stays
        // unchanged.
        val diff = width - binding.primaryText.measuredWidth
        if (diff < targetWidth) {
            val layoutParams = binding.primaryText.layoutParams
            layoutParams.width = width - targetWidth
            binding.primaryText.layoutParams = layoutParams

            binding.primaryText.requestLayout()
            binding.primaryText.postInvalidate()
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Identity is the user id, so a changed user with the same id is rebound in place.
        return other is UserItem && user.userId == other.user.userId
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is UserItem && user == other.user
    }
}
