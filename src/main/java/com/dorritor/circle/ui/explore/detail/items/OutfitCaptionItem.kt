/*
 * A Groupie data-binding row that shows an outfit caption and its timestamp. The caption starts
 * collapsed to three lines with a view-more ellipsis. Tapping the ellipsis notifies the view model
 * and sets data.expanded, so later binds show the full text. createViewHolder performs the same
 * setup as bind and also routes hashtag taps to the view model.
 */
package com.dorritor.circle.ui.explore.detail.items

import android.view.View
import androidx.databinding.DataBindingUtil
import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.EllipsisType
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.databinding.OutfitCaptionItemBinding
import com.dorritor.circle.ui.explore.detail.businessmodel.Caption
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class OutfitCaptionItem(var data: Caption, var vm: ExploreGalroLioViewModel) : BindableItem<OutfitCaptionItemBinding>() {

    /**
     * Assigned in createViewHolder; bind works on its own parameter, which shadows this field.
     */
    private lateinit var viewBinding: OutfitCaptionItemBinding

    override fun bind(viewBinding: OutfitCaptionItemBinding, position: Int) {
        if (data.expanded) {
            // Int.MAX_VALUE as the line limit removes truncation.
            viewBinding.tvCaption.setMaxLine(Int.MAX_VALUE)
            viewBinding.tvCaption.setLinkText(data.caption)
        } else {
            viewBinding.tvCaption.setMaxLine(3)
            viewBinding.tvCaption.setLinkText(data.caption, EllipsisType.VIEW_MORE)
        }
        viewBinding.tvCaption.setOnMoreClick(object : SocialTextView.OnMoreClick {
            // Only notifies the view model and flips the flag; this handler itself does not call
            // setMaxLine or setLinkText again.
            override fun onMoreClick() {
                vm.captionExpanded()
                data.expanded = true
            }
        })
        // Recomputed from the view's context on every bind; executePendingBindings applies it
        // immediately instead of on the next frame.
        viewBinding.setTimestamp(data.timestamp(viewBinding.tvCaption.context))
        viewBinding.executePendingBindings()
    }

    /**
     * Any two caption items count as the same row, so the list keeps a single caption slot.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is OutfitCaptionItem
    }

    /**
     * Content counts as changed only when the caption text differs: for example, an item that
     * differs only in expanded or timestamp is not treated as changed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OutfitCaptionItem && other.data.caption == data.caption
    }

    override fun getLayout() = R.layout.outfit_caption_item

    override fun createViewHolder(itemView: View): GroupieViewHolder<OutfitCaptionItemBinding> {
        // Requires itemView to be inflated from a data-binding layout; otherwise bind returns null
        // and the !! throws.
        viewBinding = DataBindingUtil.bind(itemView)!!
        if (data.expanded) {
            viewBinding.tvCaption.setMaxLine(Int.MAX_VALUE)
            viewBinding.tvCaption.setLinkText(data.caption)
        } else {
            viewBinding.tvCaption.setMaxLine(3)
            viewBinding.tvCaption.setLinkText(data.caption, EllipsisType.VIEW_MORE)
        }
        // The flag is set only on tapping the ellipsis; later binds then use the expanded
        // form.
        viewBinding.tvCaption.setOnMoreClick(object : SocialTextView.OnMoreClick {
            override fun onMoreClick() {
                vm.captionExpanded()
                data.expanded = true
            }
        })

        // Only HASHTAG links reach the view model; every other link type is ignored. This listener
        // is set here but not in bind.
        viewBinding.tvCaption.setLinkClickListener(object : SocialTextView.LinkClickListener {
            override fun onLinkClick(linkType: LinkedType, matchedText: String) {
                when(linkType) {
                    LinkedType.HASHTAG -> vm.onHashTagClicked(matchedText)
                    else -> {
                    }
                }
            }
        })

        viewBinding.setTimestamp(data.timestamp(viewBinding.tvCaption.context))
        return GroupieViewHolder(viewBinding)
    }


}
