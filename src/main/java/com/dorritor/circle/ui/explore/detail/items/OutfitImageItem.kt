/*
 * Binds one outfit image row in a Groupie list. It loads the picture with Glide, sizes the image
 * view to the picture's aspect ratio, and wires double tap, zoom, tag circles and the star buttons
 * to the view model. The payload bind either only cancels the star animation or falls back to the
 * full bind. With no outfit model only the url is loaded. Otherwise the outfit's hasLoadImg,
 * tagOutfitBoxes and showTaggedBox fields carry state across rebinds, so a successful image load
 * and a successful tag box conversion are not repeated. The lateinit fields are set in bind, so
 * the helper methods rely on bind having run first.
 */
package com.dorritor.circle.ui.explore.detail.items

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.architecture.widget.tagitem.TagCircleView
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

import com.dorritor.circle.databinding.OutfitImageItemBinding

import app.support.getObservableValue as asBoolean
import app.support.setObservableValue as setBoolean
import com.dorritor.circle.architecture.utils.setVisibleForBinding as setVisible

import com.dorritor.circle.ui.base.widget.zoomimage.ZoomImage as GestureHelper
import com.dorritor.circle.ui.base.widget.zoomimage.TapListener
import com.dorritor.circle.ui.base.widget.zoomimage.ZoomListener

import star.StarHelper

import com.dorritor.circle.architecture.ui.video.VideoService


import com.bumptech.glide.RequestBuilder

class OutfitImageItem(
    private val imageUrl: String?,
    var outfit: OutfitBusinessModel?,
    var activity: Activity,
    var viewModel: ExploreGalroLioViewModel,
    private val position: Int,
    private val videoService: VideoService
) : BindableItem<OutfitImageItemBinding>() {

    private lateinit var context: Context
    /**
     * -1.0 marks that no ratio is known. While it holds, the outfit load gets a listener that
     * resizes the view and sets hasLoadImg.
     */
    private var aspectRatio = -1.0
    private lateinit var localRepository: LocalRepository
    /**
     * Set from the binding in both bind overloads, so click handlers and the double tap always act
     * on the view bound last.
     */
    private lateinit var pinView: LottieAnimationView

    /**
     * Returns the new item's star state, star count and comment count as one list, or null when it
     * has no outfit. The payload bind receives this list as a single element, not as the
     * CANCEL_ANIMATION string, so it takes the full bind.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return (newItem as OutfitImageItem).outfit?.run {
            listOf(stared, starCount, commentCount)
        }
    }

    override fun getLayout(): Int {
        return R.layout.outfit_image_item
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OutfitImageItem && other.outfit == this.outfit
    }

    /**
     * Any two OutfitImageItems count as the same item. DiffUtil then uses hasSameContentAs, which
     * compares outfits by equality, to decide whether to rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is OutfitImageItem
    }

    override fun bind(viewBinding: OutfitImageItemBinding, index: Int) {
        pinView = viewBinding.starView

        // One shared listener is attached per view; it is removed first so a rebound view keeps one.
        pinView.removeOnAttachStateChangeListener(pinAttachListener)
        pinView.addOnAttachStateChangeListener(pinAttachListener)

        // Context and repository are rebuilt on every bind, because the same item may be bound to
        // a different view.
        context = viewBinding.root.context
        localRepository = LocalRepository(context)
        // Lets the hanger layout animate its own size changes, such as when tag content is shown
        // or hidden.
        viewBinding.layoutHanger.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        viewBinding.outfit = this.outfit
        // The adapter position as a string gives each image a distinct transition name within the
        // list.
        viewBinding.outfitImage.transitionName = position.toString()
        viewBinding.vm = this.viewModel
        viewBinding.videoManager = videoService

        viewBinding.layoutVideoIndicator.setOnClickListener {
            onVideoClicked(it)
        }

        // Without a business model only the image url is known
        if (outfit == null) {
            // With a null outfit the size passed to resizeOutfitImage in the success callback is
            // taken from the loaded bitmap.
            com.bumptech.glide.Glide.with(context).asBitmap().load(imageUrl).placeholder(R.drawable.bg_image_placeholder)
                .error(R.drawable.bg_image_placeholder).listener(object : RequestListener<Bitmap> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // onImageLoaded runs on failure as well as on success, so the view model
                        // hears once either way. Returning false lets Glide still show the error
                        // drawable.
                        viewModel.onImageLoaded()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Here the size comes from the decoded bitmap, because no model dimensions
                        // exist.
                        resizeOutfitImage(
                            Point(resource.width, resource.height),
                            viewBinding.outfitImage
                        )
                        viewModel.onImageLoaded()
                        return false
                    }
                }).into(viewBinding.outfitImage)
            return
        }

        outfit?.let {
            it.apply {
                // Reuses a copy of the bitmap already shown, so the crossfade starts from the
                // current picture rather than the placeholder. copyBitmapDrawable returns null for
                // drawables that are not bitmaps, which leaves no placeholder.
                var placeholder =
                    if (viewBinding.outfitImage.drawable != null)
                        copyBitmapDrawable(viewBinding.outfitImage.drawable)
                    else
                        ContextCompat.getDrawable(context, R.drawable.bg_image_placeholder)
                var image = outfitImage
                // Skips the request once an earlier load for this outfit succeeded, so rebinding
                // after a payload change does not reload the image.
                if (!hasLoadImg) {
                    var requestImage: RequestBuilder<Drawable> =
                        com.bumptech.glide.Glide.with(context).load(image.url).placeholder(placeholder)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())

                    if (aspectRatio == -1.0) {
                        requestImage.listener(object : RequestListener<Drawable> {

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                drawable: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                source: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Sizes from the model's stored width and height, not from the
                                // loaded drawable.
                                resizeOutfitImage(
                                    Point(outfitImage.width, outfitImage.height),
                                    viewBinding.outfitImage
                                )
                                hasLoadImg = true
                                return false
                            }
                        })
                    }
                    requestImage.into(viewBinding.outfitImage)
                }

                GestureHelper(activity)
                    .target(viewBinding.outfitImage)
                    .tapListener(object : TapListener {
                        override fun onSingleTap(v: View) {
                        }

                        override fun onDoubleTap(v: View) {
                            // Every double tap is reported. The like below happens only when
                            // double click is allowed and the outfit is not yet starred, and
                            // passes true where the star buttons pass false.
                            viewModel.onOutfitClicked(it)

                            if (viewModel.shouldShowStarHint()) {
                                startPinAnimation(pinView)
                                StarHelper.showStarAnimation(activity.application)
                            }

                            if (!it.isAllowDoubleClick || it.stared) {
                                return
                            }

                            viewModel.likeOutfit(it, true)
                        }
                    })
                    .zoomListener(object : ZoomListener {
                        override fun onViewStartedZooming(view: View) {

                        }

                        override fun onViewEndedZooming(view: View) {
                            // After zooming ends, restores a stable layout with the navigation and
                            // status bars hidden.
                            activity.window.decorView.systemUiVisibility = (
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                            View.SYSTEM_UI_FLAG_FULLSCREEN
                                    )
                        }
                    })
                    .zoomOutfitItem(!hasTaggedItems(taggedItems))

                it.taggedItems?.also { items ->
                    addTagOutfitBoxes(viewBinding, items,
                        Point(outfitImage.width, outfitImage.height))

                    viewBinding.layoutHanger.setOnClickListener { v ->
                        onTaggedBoxToggle(v, it)
                    }
                    // Tag circles are added only into an empty container, so rebinding the same
                    // view does not stack duplicates.
                    if (viewBinding.rlContainerTagItem.childCount == 0) {
                        TagCircleView.showTags(
                            viewBinding.outfitImage,
                            viewBinding.rlContainerTagItem,
                            it.tagOutfitBoxes
                        ) { taggedBox ->
                            var taggedItem = TaggedItem(
                                0,
                                taggedBox.idPfItem,
                                taggedBox.id?.toInt() ?: -1,
                                taggedBox.branch,
                                taggedBox.imageName,
                                taggedBox.name,
                                null,
                                null,
                                taggedBox.price)
                            taggedItem.isBalloon = true
                            viewModel.taggedItemClicked(taggedItem)
                        }
                    }

                    // The hanger is shown only when the tagged list has entries. With a null list
                    // this block is skipped and visibility is left as the layout sets it.
                    viewBinding.layoutHanger.setVisible(items.isNotEmpty())
                }
            }

            viewBinding.tvStar.setOnClickListener { _ ->
                if (!it.isAllowDoubleClick) {
                    return@setOnClickListener
                }

                if (!it.stared && viewModel.shouldShowStarHint()) {
                    startPinAnimation(pinView)
                    showStarHint()
                }

                viewModel.likeOutfit(it, false)
            }
            viewBinding.starView.setOnClickListener { _ ->
                if (!it.isAllowDoubleClick) {
                    return@setOnClickListener
                }

                if (!it.stared && viewModel.shouldShowStarHint()) {
                    startPinAnimation(pinView)
                    showStarHint()
                }

                viewModel.likeOutfit(it, false)
            }
        }

        viewBinding.executePendingBindings()
    }

    override fun bind(viewBinding: OutfitImageItemBinding, index: Int, payloads: List<Any>) {
        // A cancel payload touches only the star animation and leaves the rest of the view bound
        // as it was.
        if (payloads.contains("CANCEL_ANIMATION")) {
            pinView = viewBinding.starView
            if(pinView.isAnimating) {
                pinView.cancelAnimation()
            }
        } else {
            bind(viewBinding, index)
        }
    }

    /**
     * Keeps the view's measured width and scales the height to the media ratio. For example, media
     * 1080x1350 in a 540 px wide view: 1080 / 540.0 = 2.0, and 1350 / 2.0 gives a height of 675.
     */
    private fun resizeOutfitImage(mediaSize: Point, imagePost: ImageView) {
        val postWidth = imagePost.measuredWidth
        val postHeight = ((mediaSize.y) / (mediaSize.x / postWidth.toDouble())).toInt()
        val layoutParams = imagePost.layoutParams

        layoutParams.width = postWidth
        layoutParams.height = postHeight
        imagePost.layoutParams = layoutParams
        imagePost.requestLayout()
    }

    private fun startPinAnimation(pinView: LottieAnimationView) {
        // Leaves a running animation alone, so repeated taps do not restart it.
        if (pinView.isAnimating) {
            return
        }
        pinView.playAnimation()
    }

    private fun copyBitmapDrawable(drawable: Drawable): Drawable? {
        // Only BitmapDrawable content can be copied. The copy keeps the source config and
        // mutability, and is tied to the current context's resources.
        val b = (drawable as? BitmapDrawable)?.bitmap
        return b?.run {
            BitmapDrawable(context.resources, b.copy(b.config, b.isMutable))
        }
    }

    private fun hasTaggedItems(taggedItems: List<TaggedItem>?): Boolean {
        return taggedItems?.isNotEmpty() ?: false
    }

    private fun onTaggedBoxToggle(v: View, outfit: OutfitBusinessModel) {
        // Reads the flag once, tells the view model the new value, then stores that same new
        // value. For example, false leads to showTag true and the flag set to true.
        var isShowTagBox = !outfit.showTaggedBox.asBoolean()
        viewModel.setTaggedBoxVisible(
            showTag = isShowTagBox
        )
        outfit.showTaggedBox.setBoolean(!outfit.showTaggedBox.asBoolean())
    }

    private fun addTagOutfitBoxes(viewBinding: OutfitImageItemBinding, taggedItems: List<TaggedItem>?,
                                  imageSize: Point) {
        // Boxes are built only once per outfit. A null list means they are not built yet, or an
        // earlier attempt met an unlaid view.
        if (outfit?.tagOutfitBoxes == null) {
            this.outfit?.tagOutfitBoxes = ArrayList()
            taggedItems?.also { po ->
                resizeOutfitImage(imageSize, viewBinding.outfitImage)
                for (i in po.filterNotNull()) {
                    val sourceWidth = viewBinding.outfitImage.layoutParams.width
                    val sourceHeight = viewBinding.outfitImage.layoutParams.height

                    // A zero width or height means layout has not produced a size yet. The list is
                    // reset to null and the loop stops, so the next bind tries again.
                    if (viewBinding.outfitImage.layoutParams.width == 0 ||
                        viewBinding.outfitImage.layoutParams.height == 0) {
                        outfit?.tagOutfitBoxes = null
                        break
                    } else {
                        // The displayed size is passed as both the second and the fourth argument,
                        // with the media size between them. A null result is skipped, so the list
                        // can hold fewer boxes than there are tagged items.
                        val tag = localRepository
                            .getTagOutfitBox(i,
                                Point(viewBinding.outfitImage.layoutParams.width,
                                    viewBinding.outfitImage.layoutParams.height),
                                imageSize,
                                Point(sourceWidth, sourceHeight))
                        tag?.also {
                            outfit?.tagOutfitBoxes?.add(it)
                        }
                    }
                }
            }
        }
    }

    private fun showStarHint() {
        // Checks the view model again, so this helper can be called without a prior check.
        if (viewModel.shouldShowStarHint()) {
            StarHelper.showStarAnimation(activity.application)
        }
    }

    private fun onVideoClicked(v: View) {
        // The id falls back to 0 when there is no outfit.
        this.viewModel.showVideo(videoService.getOutfitRelatedVideo(outfit?.outfitId ?: 0)!!)
    }

    companion object {
        /**
         * One listener shared by every instance. It cancels the star animation whenever the view
         * is attached again, so a recycled view does not come back mid-animation.
         */
        private val pinAttachListener = object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {}
            override fun onViewAttachedToWindow(v: View) {
                (v as LottieAnimationView).cancelAnimation()
            }
        }
    }
}
