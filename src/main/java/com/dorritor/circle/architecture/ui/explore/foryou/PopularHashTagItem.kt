/*
 * Binds one popular hash tag tile: its data and a "#" prefix go to the layout, its background
 * image loads through Glide, and a click hands the tag to ForYouViewModel.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.HashTag
import com.dorritor.circle.databinding.ItemPopularHashTagBinding
import com.dorritor.circle.ui.GlideApp
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class PopularHashTagItem(
    private val hashTag: HashTag,
    private val viewModel: ForYouViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemPopularHashTagBinding>() {

    override fun bind(viewBinding: ItemPopularHashTagBinding, position: Int) {
        with(viewBinding.root.context) {
            viewBinding.apply {
                hashTag = this@PopularHashTagItem.hashTag
                prefix = "#"
                lifecycleOwner = this@PopularHashTagItem.lifecycleOwner

                // The image is center-cropped, shows a placeholder until it loads and then
                // cross-fades in; GlideApp.with takes the root view's context from the enclosing
                // with.
                GlideApp.with(this@with)
                    .load(this@PopularHashTagItem.hashTag.backgroundImage)
                    .transform(MultiTransformation(CenterCrop()))
                    .placeholder(R.drawable.ic_hash_tag_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(hashTagBackground)

                executePendingBindings()
            }
        }

        viewBinding.root.setOnClickListener {
            viewModel.onExploreHashTagItemClicked(hashTag)
        }
    }

    /**
     * Any two tiles count as the same row, and hasSameContentAs compares hash tags by equality, so
     * the list rebinds a tile only when its HashTag differs.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is PopularHashTagItem

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is PopularHashTagItem && other.hashTag == hashTag

    override fun getLayout(): Int = R.layout.item_popular_hash_tag
}
