/*
 * A Groupie data-binding list row that shows a post caption in a SocialTextView, with a timestamp
 * line below it. Until the caption is expanded, it is capped at three lines and ends in a
 * view-more ellipsis. createViewHolder binds the layout once, applies the same caption and
 * timestamp rendering as bind, and installs listeners that send view-more and hashtag taps to the
 * shared view model. Tapping view-more sets expanded on the Caption object itself, so later binds
 * of that Caption render every line.
 */
package app.explore.outfit

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.DescriptionBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.EllipsisType
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.ui.explore.detail.businessmodel.Caption
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class CaptionItem(
    val data: Caption,
    private val tag: String?,
    val vm: ExploreGalroLioViewModel,
) : BindableItem<DescriptionBinding>() {

    /**
     * Assigned and used only in createViewHolder; bind works on the binding passed to it instead.
     */
    private lateinit var viewBinding: DescriptionBinding

    override fun bind(viewBinding: DescriptionBinding, position: Int) {
        renderBinding(viewBinding, position)
    }

    private fun renderBinding(
        viewBinding: DescriptionBinding,
        position: Int,
    ) {
        // The expanded flag lives on data, so it follows that Caption instance rather than this
        // item.
        if (data.expanded) {
            viewBinding.descriptionView.setMaxLine(Int.MAX_VALUE)
            viewBinding.descriptionView.setLinkText(data.caption)
        } else {
            // The view-more tap on this ellipsis is handled by the listener installed in
            // createViewHolder.
            viewBinding.descriptionView.setMaxLine(3)
            viewBinding.descriptionView.setLinkText(data.caption, EllipsisType.VIEW_MORE)
        }
        // Promoted outfits get a tag appended after the timestamp
        viewBinding.descriptionText = data.timestamp(viewBinding.descriptionView.context) +
                if ("Promotion".equals(tag, ignoreCase = true)) {
                    " • " + viewBinding.descriptionView.context.getString(R.string.galroLio_promotionTag_text)
                } else {
                    ""
                }
        viewBinding.executePendingBindings()
    }

    override fun getLayout(): Int {
        return R.layout.outfit_caption_item
    }

    /**
     * Content equality ignores expanded, timestamp and tag, so a change in only those does not
     * count as changed content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CaptionItem && other.data.caption == data.caption
    }

    /**
     * Any two CaptionItems are treated as the same row, whatever their data.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CaptionItem
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<DescriptionBinding> {
        // The !! throws if the inflated view carries no data-binding layout.
        viewBinding = DataBindingUtil.bind(itemView)!!
        if (data.expanded) {
            viewBinding.descriptionView.setMaxLine(Int.MAX_VALUE)
            viewBinding.descriptionView.setLinkText(data.caption)
        } else {
            viewBinding.descriptionView.setMaxLine(3)
            viewBinding.descriptionView.setLinkText(data.caption, EllipsisType.VIEW_MORE)
        }
        // The listener does not rebind; the raised flag is applied by renderBinding on the next
        // bind.
        viewBinding.descriptionView.setOnMoreClick(object : SocialTextView.MoreClickListener {
            override fun onMoreClick() {
                vm.onCaptionViewMoreClick()
                data.expanded = true
            }
        })
        // Only hashtag links reach the view model; every other link type returns without action.
        viewBinding.descriptionView.setLinkClickListener { linkType, matchedText ->
            when (linkType) {
                LinkedType.HASHTAG -> {
                    vm.onHashtagClick(matchedText)
                    return@setLinkClickListener
                }

                else -> {
                    return@setLinkClickListener
                }
            }
        }
        // With tag "promotion" in any case, the text becomes timestamp + " • " + the promotion
        // string; a null or other tag appends an empty string.
        viewBinding.descriptionText = data.timestamp(viewBinding.descriptionView.context) +
                if ("Promotion".equals(tag, ignoreCase = true)) {
                    " • " + viewBinding.descriptionView.context.getString(R.string.galroLio_promotionTag_text)
                } else {
                    ""
                }
        return GroupieViewHolder(viewBinding)
    }
}
