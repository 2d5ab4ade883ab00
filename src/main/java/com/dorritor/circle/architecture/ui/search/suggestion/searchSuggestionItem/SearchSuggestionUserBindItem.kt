/*
 * Groupie row for a user suggestion. It binds the user and the view model, then builds an
 * outfit-count suffix. After layout it may narrow the username so the suffix still fits on the
 * row. Widths come from posted callbacks, so they are read after the views have been measured.
 * Rows match by userId and redraw only when the whole user model differs.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.UserBusinessModel
import com.dorritor.circle.databinding.ItemTextSearchSuggestionUserBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class SearchSuggestionUserBindItem(
        val user: UserBusinessModel,
        private val viewModel: SearchSuggestionItemViewModel,
        private val lifecycleOwner: LifecycleOwner
) :
    BindableItem<ItemTextSearchSuggestionUserBinding>() {

    override fun bind(viewBinding: ItemTextSearchSuggestionUserBinding, position: Int) {
        viewBinding.also {
            it.viewModel = viewModel
            it.lifecycleOwner = lifecycleOwner
            it.user = user
            // The quantity picks the plural form, and outfitCountsString is the format argument.
            // For example, a count of 1 selects the singular form and gives " | " plus that
            // string.
            it.outfitCounts.text =
                " | " + it.outfitCounts.context.resources.getQuantityString(R.plurals.shared_outfit_postcount,
                user.outfitCount,
                user.outfitCountsString)

            // With zero outfits the username is set back to wrap content and is not measured again.
            if(user.outfitCount!=0) {
                // Shrink the username once measured so the outfit count stays visible in the row
                it.outfitCounts.post {
                    // Inside post, measuredWidth reflects a finished layout pass, not the zero
                    // widths seen during bind.
                    val outfitCountWidth = it.outfitCounts.measuredWidth
                    val rootWidth = it.userInfoRoot.measuredWidth
                    // Because the view is recycled, a width narrowed earlier must be reset to wrap
                    // content before the name's natural width can be measured.
                    it.username.visibility=View.VISIBLE
                    it.username.layoutParams=it.username.layoutParams.apply {
                        width=LinearLayout.LayoutParams.WRAP_CONTENT
                    }
                    it.username.requestLayout()
                    it.username.post {
                        val usernameWidth=it.username.measuredWidth
                        // Example: root 300, suffix 80, username 250. Since 300 - 250 = 50, which
                        // is less than 80, the username width becomes 300 - 80 = 220.
                        if(rootWidth-usernameWidth<outfitCountWidth) {
                            it.username.layoutParams=it.username.layoutParams.apply {
                                width=rootWidth-outfitCountWidth
                            }
                            it.username.requestLayout()
                            it.username.postInvalidate()
                        }
                    }
                }
            } else {
                // This still resets the width, so a recycled row that was narrowed for another
                // user does not keep a stale width.
                it.username.layoutParams=it.username.layoutParams.apply {
                    width=LinearLayout.LayoutParams.WRAP_CONTENT
                }
                it.username.requestLayout()
            }
            // Applies the pending binding values now, so the views show this user before the
            // posted measurements run.
            it.executePendingBindings()
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Uses userId as the stable identity, so a user whose details change keeps the same slot.
        return other is SearchSuggestionUserBindItem && user.userId == other.user.userId
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Full equality decides whether the row needs rebinding.
        return other is SearchSuggestionUserBindItem && user == other.user
    }

    override fun getLayout(): Int = R.layout.item_text_search_suggestion_user
}
