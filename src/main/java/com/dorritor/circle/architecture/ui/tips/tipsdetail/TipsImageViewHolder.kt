/*
 * Binds one tips image item: Glide loads the picture, clickable tag circles are placed over it,
 * and tapping the hanger button or double-tapping the image calls the view model. Tag placement
 * waits for ivHanger.post, so the container and image view have been laid out before their sizes
 * are read. LocalRepository turns each tagged item into a TagOutfitBox in container coordinates,
 * using the image's original size and the measured view size. Whether tags show is read from the
 * view model's tagsVisible LiveData, and each bound view keeps its own observer so that rebinding
 * swaps it rather than adding another.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.graphics.Matrix
import android.graphics.Point
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout
import com.dorritor.circle.architecture.widget.tagitem.TagCircleView
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorritor.circle.architecture.domain.usecases.tipsdetail.TipsImage
import pj.ViewCoordinates
import rm.ViewItemHolder

/**
 * The lifecycle owner scopes the tag-visibility observer, so the observer is dropped when that
 * owner is destroyed.
 */
class TipsImageViewHolder(
    val viewModel: TipsDetailViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ViewItemHolder<TipsImage> {

    override fun getLayout() = R.layout.item_tips_image

    override fun bind(itemView: View, data: TipsImage, position: Int, payload: Int) {

        val clContainer = itemView.findViewById<GestureSupportConstraintLayout>(R.id.imageRoot)
        val clTagContainer = itemView.findViewById<ConstraintLayout>(R.id.rlContainerTagItem)
        val ivHanger = itemView.findViewById<ImageView>(R.id.tipsImage)
        val localRepository = LocalRepository(itemView.context)

        val layoutHanger = itemView.findViewById<LinearLayout>(R.id.layout_hanger)
        val tagCount = itemView.findViewById<TextView>(R.id.tagCount)

        // Without post, the container's width and height could still be zero on a first bind, and
        // the tag boxes would be computed against an empty area.
        ivHanger.post {
            bindTagItems(
                data,
                clTagContainer,
                ivHanger,
                localRepository
            )
        }

        // The observer from an earlier bind of this view is replaced. Tags stay laid out while hidden
        // because the container is INVISIBLE, not GONE.
        @Suppress("UNCHECKED_CAST")
        (clTagContainer.getTag(R.id.rlContainerTagItem) as? Observer<Boolean>)
            ?.let { viewModel.tagsVisible().removeObserver(it) }
        val tagsObserver = Observer<Boolean> {
                if (it) {
                    clTagContainer.visibility = View.VISIBLE
                    tagCount.visibility = View.VISIBLE
                }
                else {
                    clTagContainer.visibility = View.INVISIBLE
                    tagCount.visibility = View.GONE
                }
            }
        // The observer is stored under the container's own id as the key, which is the same key
        // the removal above looks up on the next bind.
        clTagContainer.setTag(R.id.rlContainerTagItem, tagsObserver)
        viewModel.tagsVisible().observe(lifecycleOwner, tagsObserver)

        layoutHanger.setOnClickListener() {
            // This flips the shared flag in the view model, so every item observing tagsVisible
            // updates, not only this one.
            viewModel.setTagsVisible(!viewModel.isTagsVisible())
            viewModel.onTagsVisibilityToggled(!viewModel.isTagsVisible())
        }

        // The hanger button and its count appear only when the image has tagged items; with none,
        // the button is removed from layout altogether.
        if (data.taggedItems.size > 0) {
            layoutHanger.visibility = View.VISIBLE
            tagCount.text = data.taggedItems.size.toString()
        } else {
            layoutHanger.visibility = View.GONE
        }

        clContainer.setOnDoubleTap {
            viewModel.onImageDoubleTap()
            viewModel.imageDoubleTapped().n(Unit)
        }

        Glide.with(ivHanger.context)
            .load(data.imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.bg_image_placeholder)
            .into(ivHanger)
    }

    /**
     * When a tag circle is tapped, its box is turned back into a TaggedItem and passed to the view
     * model. If the box id is null, refItemCode falls back to -1.
     */
    private fun bindTagItems(
        tipsImage: TipsImage,
        clContainer: ConstraintLayout,
        ivTips: ImageView,
        localRepository: LocalRepository
    ) {
        val taggedItems = tipsImage.taggedItems
        // Tags are only added once per container
        if (clContainer.childCount == 0) {
            // addTagViews gets the image view, the container to fill and the computed boxes, along
            // with the click callback below.
            TagCircleView.addTagViews(
                ivTips,
                clContainer,
                buildTagOutfitBoxes(
                    localRepository,
                    taggedItems,
                    Point(tipsImage.width, tipsImage.height),
                    ivTips,
                    clContainer
                )
            ) { taggedBox ->
                val item = TaggedItem(
                    idPfItem = taggedBox.idPfItem,
                    refItemCode = taggedBox.id?.toInt() ?: -1,
                    branch = taggedBox.branch,
                    pictureName = taggedBox.imageName,
                    itemName = taggedBox.name,
                    price = taggedBox.price,
                )
                viewModel.onTaggedItemClick(item)
            }
        }
    }

    /**
     * Here origin is the source image size from TipsImage. For each item, the repository is given
     * three sizes: the container's, the original image's and the measured view's.
     */
    private fun buildTagOutfitBoxes(
        localRepository: LocalRepository,
        taggedItems: List<TaggedItem>,
        origin: Point,
        imageView: ImageView,
        clContainer: ConstraintLayout
    ): List<TagOutfitBox> {

        val boxes = mutableListOf<TagOutfitBox>()

        val imgMatrix = imageView.imageMatrix
        val rect = imageView.drawable.bounds
        val floatMatrix = FloatArray(9)
        imgMatrix.getValues(floatMatrix)

        val scaleFactor = floatMatrix[Matrix.MSCALE_X]
        val left = floatMatrix[Matrix.MTRANS_X]
        val top = floatMatrix[Matrix.MTRANS_Y]
        val right = scaleFactor * rect.width() + left
        val bottom = scaleFactor * rect.height() + top
        val bounds = floatArrayOf(left, top, right, bottom)

        // This runs before the loop so that measuredWidth and measuredHeight, read inside it, come
        // from this image view.
        ViewCoordinates.measure(imageView)

        taggedItems.filterNotNull().forEach { taggedItem ->
            val taggedBox = localRepository.getTagOutfitBox(
                taggedItem,
                Point(clContainer.width, clContainer.height),
                origin,
                Point(ViewCoordinates.measuredWidth(), ViewCoordinates.measuredHeight())
            )
            // Items the repository cannot place come back null and are dropped. For example, three
            // tagged items with one null box give two tag circles.
            if (taggedBox != null) {
                boxes.add(taggedBox)
            }
        }
        return boxes
    }
}
