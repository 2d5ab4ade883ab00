/*
 * Shows one outfit image in a Groupie list: it loads the picture with Glide, sizes the ImageView
 * to the image's proportions, and sends star, save and tag gestures to the shared view model. Both
 * bind overloads go through bindOutfitImage, except for the "CANCEL_ANIMATION" payload, which only
 * touches the Lottie view. With no model, the raw imageUrl is loaded and the decoded bitmap's size
 * sets the view's height. With a model, the outfit's stored width and height drive view sizing,
 * tag box placement and the tag overlay. The context, localRepository and pinView fields are set
 * on each bind and read later by helpers and listeners.
 */
package app.explore.outfit

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.xwray.groupie.databinding.BindableItem
import app.databinding.ExploreGalroLioBinding
import com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout.GestureListener
import app.gesture.ImageGestureHelper
import com.dorritor.circle.ui.base.widget.zoomimage.TapListener
import app.storage.LocalStore
import app.support.getObservableValue
import app.support.setLayoutVisible
import app.support.setObservableValue
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.architecture.widget.tagitem.TagCircleView
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.xwray.groupie.Item
import com.dorritor.circle.ui.GlideApp
import ui.common.ClearCacheUtils

/**
 * OutfitImage view holder
 */
class OutfitImageItem(
    private val imageUrl: String?,
    var model: OutfitBusinessModel?,
    val activity: Activity,
    val viewModel: ExploreGalroLioViewModel,
    private val imageTransitionId: Int,
    private val videoService: LocalStore
) : BindableItem<ExploreGalroLioBinding>() {

    /**
     * Assigned from the root view at each bind, before copyBitmapDrawable and the Glide requests
     * read it in that same bind.
     */
    private lateinit var context: Context
    /**
     * Recreated on every bind with the current context; addTagBoxes asks it to turn each tagged
     * item into a box.
     */
    private lateinit var localRepository: LocalRepository
    /**
     * Compared with -1.0 before a model image load; while it holds -1.0, a listener is attached
     * that sizes the view once the image is ready.
     */
    private var aspectRatio = -1.0
    /**
     * The Lottie view of the latest binding; the star handlers and the double-tap listener read it
     * later.
     */
    private lateinit var pinView: LottieAnimationView

    companion object {

        /**
         * Lives in the companion and keeps no per-item state, so every item shares this one
         * instance; attach calls i() on the Lottie view and detach does nothing.
         */
        private val pinAttachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                (v as LottieAnimationView).i()
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        }

        /**
         * The !! throws NullPointerException when the store returns null for imageTransitionId.
         */
        private fun onSaveClick(item: OutfitImageItem, view: View) {
            val user = item.videoService.getItem(item.imageTransitionId)!!
            item.viewModel.onSaveClick(user)
        }

        /**
         * Both lines read the flag before it changes, so the view model gets the new value: with
         * the flag false, it is told true and the flag is then set to true.
         */
        private fun onTagToggleClick(
            item: OutfitImageItem,
            model: OutfitBusinessModel,
            view: View
        ) {
            item.viewModel.onTagVisibilityChange(!model.showTaggedBox.getObservableValue())
            model.showTaggedBox.setObservableValue(!model.showTaggedBox.getObservableValue())
        }

        private fun onTaggedBoxSelected(item: OutfitImageItem, taggedBox: TagOutfitBox) {
            // A null id gives productId -1; balloon is set before the view model receives the
            // item.
            val taggedItem = TaggedItem(
                    idPfItem = taggedBox.idPfItem,
                    productId = taggedBox.id?.toInt() ?: -1,
                    idPfBranch = taggedBox.branch,
                    img = taggedBox.imageName,
                    name = taggedBox.name,
                    price = taggedBox.price)
            taggedItem.balloon = true
            item.viewModel.onTaggedItemClick(taggedItem)
        }

        private fun onImageDoubleClick(
            model: OutfitBusinessModel, item: OutfitImageItem, view: View
        ) {
            // Bound to the comment text click. Only an unstarred outfit with stars enabled plays
            // the pin animation and calls showTutorial, but onStarClick with false runs whenever
            // double clicks are allowed.
            if (!model.isAllowDoubleClick) return
            if (!model.stared && item.viewModel.isStarEnabled()) {
                item.playPinAnimation(item.pinView)
                item.showTutorial()
            }
            item.viewModel.onStarClick(model, false)
        }

        /**
         * Same steps as onImageDoubleClick; it is bound to the avatar image click instead.
         */
        private fun onLikeButtonClick(
            model: OutfitBusinessModel, item: OutfitImageItem, view: View
        ) {
            if (!model.isAllowDoubleClick) return
            if (!model.stared && item.viewModel.isStarEnabled()) {
                item.playPinAnimation(item.pinView)
                item.showTutorial()
            }
            item.viewModel.onStarClick(model, false)
        }
    }

    /**
     * Keeps the image's aspect ratio at the view's measured width: a 1000x1500 image in a
     * 540-pixel-wide view gets height 1500 / (1000 / 540.0) = 810. An unmeasured view has width 0,
     * so the divisor becomes infinite and the height 0, which addTagBoxes checks for.
     */
    private fun resizeImageView(point: Point, view: ImageView) {
        val projectWidth = view.measuredWidth
        val height = point.y / (point.x.toDouble() / projectWidth)
        view.layoutParams.width = projectWidth
        view.layoutParams.height = height.toInt()
        // Reassigning layoutParams makes the view pick up the changed width and height;
        // requestLayout then schedules a new layout pass.
        view.layoutParams = view.layoutParams
        view.requestLayout()
    }

    /**
     * Shared by both star handlers and the double-tap listener; r() is skipped whenever p()
     * reports true.
     */
    private fun playPinAnimation(view: LottieAnimationView) {
        if (view.p()) {
            return
        }
        view.r()
    }

    /**
     * Only a BitmapDrawable whose bitmap has a config is copied, keeping that config and
     * mutability; any other drawable yields null. The result becomes the placeholder of the next
     * load, so the old picture stays visible while the new one arrives.
     */
    private fun copyBitmapDrawable(drawable: Drawable): Drawable? {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        return if (bitmap?.config != null) {
            val config: Bitmap.Config = bitmap.config!!
            val newBitmap = BitmapDrawable(context.resources, bitmap.copy(config, bitmap.isMutable))
            newBitmap
        } else null
    }

    /**
     * A null list counts as empty.
     */
    private fun hasItems(list: List<Any>?) = list?.isNotEmpty() ?: false

    /**
     * Builds the tag boxes once; drops them again if the image view has no size yet.
     */
    private fun addTagBoxes(binding: ExploreGalroLioBinding, taggedItems: List<TaggedItem>?, imageSize: Point) {
        // Boxes are built only when the model has none, so later binds reuse them. Setting an
        // empty list first means a null taggedItems leaves that empty list in place, and no boxes
        // are built on later binds.
        if (model?.tagOutfitBoxes == null) {
            model?.tagOutfitBoxes = ArrayList()
            taggedItems?.let {
                // The view is resized first so its layoutParams hold the size each box is placed
                // against.
                resizeImageView(imageSize, binding.outfitImage)
                for (taggedItem in it.toList()) {
                    val w = binding.outfitImage.layoutParams.width
                    val h = binding.outfitImage.layoutParams.height

                    val imageViewSize = Point(w, h)
                    // A zero width or height means the view was not measured yet; resetting to
                    // null lets the next bind build the boxes again.
                    if(w == 0 || h == 0)
                    {
                        model?.tagOutfitBoxes = null
                        break
                    }
                    else {
                        // parentViewSize and imageViewSize hold the same numbers here; a null box
                        // from the repository is skipped.
                        val parentViewSize =
                            Point(binding.outfitImage.layoutParams.width, binding.outfitImage.layoutParams.height)
                        val tagRatio =
                            localRepository.getTagOutfitBox(
                                taggedItem,
                                parentViewSize,
                                imageSize,
                                imageViewSize
                            )
                        tagRatio?.let { model?.tagOutfitBoxes?.add(it) }
                    }

                }
            }
        }
    }

    private fun showTutorial() {
        // Runs clearCache with the application only while isStarEnabled is true at call time.
        viewModel.isStarEnabled()
            .takeIf { it }
            ?.let {
                ClearCacheUtils.clearCache(activity.application)
            }
    }

    override fun bind(viewBinding: ExploreGalroLioBinding, position: Int) {
        // All the work is in bindOutfitImage, which the payload bind also uses.
        bindOutfitImage(viewBinding, position)
    }

    /**
     * This method will be triggered when outfit's data change.
     *
     * @param newItem: the item is changed which includes all change information.
     *
     * @return a list of changed data, or null when the new item has no outfit
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        // Any model yields star state, star count and comment count as the payload. That list
        // never equals "CANCEL_ANIMATION", so the payload bind does a full rebind for it.
        when (val model = (newItem as OutfitImageItem).model) {
            null -> return null
            else -> return listOf(model.stared, model.starCount, model.commentCount)
        }
    }

    /**
     * Checks whether the other item is also an outfit image item
     */
    override fun isSameAs(other: Item<*>): Boolean {
        // Any two outfit image items count as the same row, so the differ goes on to compare their
        // content.
        return other is OutfitImageItem
    }

    /**
     * Checks it is same content with other outfit image item by whether both outfits are same or not
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Two null models count as equal content.
        return other is OutfitImageItem && other.model == model
    }

    override fun getLayout() = R.layout.outfit_image_item

    /**
     * Binds data for outfit image item
     */
    fun bindOutfitImage(viewBinding: ExploreGalroLioBinding, position: Int) {
        pinView = viewBinding.likeAnimation
        // One shared listener is attached per view; it is removed first so a reused view keeps one.
        pinView.removeOnAttachStateChangeListener(pinAttachListener)
        pinView.addOnAttachStateChangeListener(pinAttachListener)
        context = viewBinding.root.context
        localRepository = LocalRepository(context)
        // Animates layoutHanger's children when its layout changes, not only when views are added
        // or removed.
        viewBinding.layoutHanger.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        viewBinding.outfit = model
        // The id as transition name lets a shared-element transition find this image view.
        viewBinding.outfitImage.transitionName = imageTransitionId.toString()
        viewBinding.viewModel = viewModel
        viewBinding.user = videoService

        viewBinding.likesLayout.setOnClickListener {
            onSaveClick(this@OutfitImageItem, it)
        }

        val outfit = model
        // Without a model only the image is shown: no gesture, tag or star listeners are set, and
        // the early return also skips the final q() call.
        if (outfit == null) {
            // asBitmap exposes the decoded pixels, whose width and height size the view; the
            // placeholder also stands in on error.
            GlideApp
                .with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(R.drawable.bg_image_placeholder)
                .error(R.drawable.bg_image_placeholder)
                .addListener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The view model hears that loading finished on both outcomes; returning
                        // false lets Glide still show the error drawable.
                        viewModel.onImageLoadFinished()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Here the model is null, so the size comes from the loaded bitmap.
                        val imageSize = Point(
                            resource.width,
                            resource.height
                        )
                        resizeImageView(imageSize, viewBinding.outfitImage)
                        viewModel.onImageLoadFinished()
                        return false
                    }
                })
                .into(viewBinding.outfitImage)
            return

        } else {
            // The image already shown, copied, or the placeholder when the view is empty, becomes
            // the placeholder of the new request.
            val drawable =
                if (viewBinding.outfitImage.drawable != null) {
                    val drawable = viewBinding.outfitImage.drawable
                    copyBitmapDrawable(drawable)
                } else {
                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_image_placeholder)
                }

            // hasLoadImg stops repeated loads when the list rebinds the same outfit into a view that
            // already shows an image.
            if (!outfit.hasLoadImg || viewBinding.outfitImage.drawable == null) {
                val requestBuilder = GlideApp.with(context)
                        .load(outfit.outfitImage.url)
                        .placeholder(drawable)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                if (aspectRatio == -1.0) {
                    requestBuilder.addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed load leaves hasLoadImg false, so the next bind tries again.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Size comes from the outfit's stored dimensions rather than the
                            // drawable, which Glide may have downsampled to fit the view.
                            val imageSize = Point(
                                outfit.outfitImage.width,
                                outfit.outfitImage.height
                            )
                            resizeImageView(
                                imageSize,
                                viewBinding.outfitImage
                            )
                            // The flag lives on the model, so it survives the view being recycled
                            // for another row.
                            outfit.hasLoadImg = true
                            return false
                        }
                    })
                }
                requestBuilder.into(viewBinding.outfitImage)
            }


            ImageGestureHelper(activity)
                .setTarget(viewBinding.outfitImage)
                .setTapListener(object : TapListener {
                    override fun onDoubleTap(v: View) {
                        // Double tap can star but never unstar: onOutfitDoubleTap always runs, the
                        // animation and clearCache need stars enabled, and onStarClick with true
                        // needs an unstarred outfit that allows double clicks.
                        viewModel.onOutfitDoubleTap(outfit)
                        if (viewModel.isStarEnabled()) {
                            playPinAnimation(pinView)
                            ClearCacheUtils.clearCache(activity.application)
                        }
                        if (outfit.isAllowDoubleClick && !outfit.stared) {
                            viewModel.onStarClick(outfit, true)
                        }
                    }

                    override fun onTap(v: View) {
                    }
                })
                .setGestureListener(object : GestureListener {
                    override fun onGestureStart(v: View) {
                    }

                    override fun onGestureEnd(v: View) {
                        // Once a gesture ends, the window goes back to fullscreen with navigation
                        // hidden; LAYOUT_STABLE keeps the content layout steady as bars hide.
                        activity.window.decorView
                            .systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    }
                })
                .setHasTaggedItems(hasItems(outfit.taggedItems))
            // Tag setup runs whenever the outfit has a tagged items list, even an empty one.
            outfit.taggedItems?.let { taggedItems ->
                val imageSize = Point(outfit.outfitImage.width, outfit.outfitImage.height)
                addTagBoxes(viewBinding, taggedItems, imageSize)
                viewBinding.layoutHanger.setOnClickListener { view ->
                    onTagToggleClick(this@OutfitImageItem, outfit, view)
                }
                // Tag views are added only into an empty container, so rebinding the same view
                // does not stack a second set.
                if (viewBinding.rlContainerTagItem.childCount == 0) {
                    TagCircleView.showTags(
                        viewBinding.outfitImage,
                        viewBinding.rlContainerTagItem,
                        outfit.tagOutfitBoxes,
                        {
                            onTaggedBoxSelected(this@OutfitImageItem, it)
                        })
                }
                // Visibility follows whether the list has any entries.
                viewBinding.layoutHanger.setLayoutVisible(!taggedItems.isEmpty())
            }

            viewBinding.commentText.setOnClickListener {
                onImageDoubleClick(outfit, this@OutfitImageItem, it)
            }
            viewBinding.avatarImage.setOnClickListener {
                onLikeButtonClick(outfit, this@OutfitImageItem, it)
            }
        }

        viewBinding.q()

    }

    /** Binds partial data when there are updated partial items
     */
    override fun bind(viewBinding: ExploreGalroLioBinding, position: Int, payloads: List<Any>) {

        // This payload only touches the Lottie view, calling i() while p() is true, and leaves the
        // rest of the row as bound; any other payload rebinds everything.
        if (payloads.contains("CANCEL_ANIMATION")) {
            pinView = viewBinding.likeAnimation
            if (pinView.p()) {
                pinView.i()
            }
        } else {
            bindOutfitImage(viewBinding, position)
        }
    }
}
