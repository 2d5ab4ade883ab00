package com.dorritor.circle.architecture.ui.post.upload.review.base

import com.xwray.groupie.databinding.BindableItem
import android.view.View
import app.databinding.ItemTwoLineTextBinding
import com.fastretailing.renleria.R

class SuggestHashTagItem(val suggestHashTag: SuggestHashTag) :
    BindableItem<ItemTwoLineTextBinding>() {
    override fun getLayout() = R.layout.item_suggest_hashtag
    override fun bind(viewBinding: ItemTwoLineTextBinding, position: Int) {
        // A lone "#" goes in firstText and any other tag in secondText; the other field is hidden
        // and is never made visible again here.
        if (suggestHashTag.content == "#") {
            viewBinding.secondText.visibility = View.GONE
            viewBinding.firstText.text = suggestHashTag.content
        } else {
            viewBinding.firstText.visibility = View.GONE
            viewBinding.secondText.text = suggestHashTag.content
        }
    }
}
