/*
 * Binds one popular-hashtag cell. It sets the hashtag and a "#" title on the data binding, loads
 * the hashtag's background image with Glide, and reports taps to the ForYouViewModel. For diffing,
 * any two PopularHashTagItem count as the same row, and their content differs only when the
 * hashtags are unequal. A different hashtag at the same spot is therefore treated as a content
 * change of an existing row.
 */
package app.explore.body

import com.xwray.groupie.databinding.BindableItem
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPopularHashTagBinding
import app.feed.model.HashTag
import com.bumptech.glide.load.MultiTransformation
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel
import com.xwray.groupie.Item
import glide.generated.GlideRequestsHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PopularHashTagItem(
    private val hashTag: HashTag,
    private val viewModel: ForYouViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemPopularHashTagBinding>() {

    companion object {
        private fun onItemClick(item: PopularHashTagItem, view: View) {
            item.viewModel.trackHashTagClick(item.hashTag)
        }
    }

    override fun getLayout(): Int = R.layout.item_popular_hash_tag

    override fun bind(viewBinding: ItemPopularHashTagBinding, position: Int) {
        bindHashTag(viewBinding, position)
    }

    fun bindHashTag(viewBinding: ItemPopularHashTagBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.item = hashTag
        viewBinding.setTitle("#")
        viewBinding.setLifecycleOwner(lifecycleOwner)

        // The image is centre-cropped, the placeholder shows until loading finishes, and the
        // loaded image fades in.
        GlideRequestsHelper.getRequests(context)
                .load(hashTag.backgroundImage)
                .transform(MultiTransformation(CenterCrop()))
                .placeholder(R.drawable.ic_hash_tag_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewBinding.image)
        viewBinding.q()
        // setOnClickListener replaces any listener left from an earlier bind, so a recycled view
        // only reports the hashtag bound last.
        viewBinding.root.setOnClickListener {
            onItemClick(this, it)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean =
            other is PopularHashTagItem

    override fun hasSameContentAs(other: Item<*>): Boolean =
            (other is PopularHashTagItem && other.hashTag == hashTag)
}
