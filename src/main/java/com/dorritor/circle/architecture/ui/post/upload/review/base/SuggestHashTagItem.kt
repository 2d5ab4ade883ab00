package com.dorritor.circle.architecture.ui.post.upload.review.base

import com.xwray.groupie.databinding.BindableItem
import android.view.View
import com.dorritor.circle.databinding.ItemSuggestHashtagBinding
import com.fastretailing.renleria.R

class SuggestHashTagItem(val suggestHashTag: SuggestHashTag) :
    BindableItem<ItemSuggestHashtagBinding>() {
    override fun getLayout() = R.layout.item_suggest_hashtag
    override fun bind(viewBinding: ItemSuggestHashtagBinding, position: Int) {
        // A lone "#" goes in icon and any other tag in suggestHashTag; the other field is hidden
        // and the used one is made visible.
        if (suggestHashTag.content == "#") {
            viewBinding.suggestHashTag.visibility = View.GONE
            viewBinding.icon.visibility = View.VISIBLE
            viewBinding.icon.text = suggestHashTag.content
        } else {
            viewBinding.icon.visibility = View.GONE
            viewBinding.suggestHashTag.visibility = View.VISIBLE
            viewBinding.suggestHashTag.text = suggestHashTag.content
        }
    }
}
