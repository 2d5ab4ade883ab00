/*
 * Binds one followed user's outfit to a list row and routes every tap on that row to
 * HomeFollowingViewModel, which loads tags, stars outfits, opens comments and records tracking
 * events. A full bind wires the click, gesture and zoom listeners, starts the image load and fills
 * every text and state view. A payload bind refreshes only the tag, star, creator and comment
 * views. The private binding field is set only by a full bind, so the public helpers that touch
 * views may be called only after one. The item keeps its own FeedOutfit and changes its
 * isShowTagged flag when the tag button is toggled.
 */
package com.dorritor.circle.architecture.ui.following

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardManager
import com.dorritor.circle.architecture.widget.tagitem.TagCircleView
import com.dorritor.circle.data.model.TagOutfit
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.extension.onClickWithAvoidRapidAction as setOnSingleClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemFeedOutfitBinding
import com.dorritor.circle.architecture.data.entities.FeedOutfit
import com.dorritor.circle.ui.base.widget.zoomimage.ZoomListener as OnScaleListener
import com.dorritor.circle.ui.base.widget.zoomimage.TapListener as OnTapListener
import com.dorritor.circle.ui.base.widget.zoomimage.ZoomImage as OutfitGestureDetector
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.setting.language.findLanguageTypeByLanguageCode as findLanguageTypeByLanguage
import com.bumptech.glide.request.RequestListener
import com.dorritor.circle.architecture.extension.shareBuilderUrl
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import star.StarHelper

class FollowingOutfitItem(private val context: Context,
                          private val activity: Activity,
                          private val viewModel: HomeFollowingViewModel,
                          private val lifecycleOwner: LifecycleOwner,
                          val feedOutfit: FeedOutfit,
                          private val sourceScreen: String?)
    : BindableItem<ItemFeedOutfitBinding>() {

    /**
     * Glide listener attached to the outfit image load; once the image is ready it resizes the
     * image view from the outfit's stored width and height.
     */
    private inner class OutfitImageLoadListener : RequestListener<Drawable> {

        /**
         * Returning false lets Glide handle the failure itself, so the placeholder stays in place.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ) = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Sizes the view from the outfit's own width and height, not from the decoded
            // drawable.
            resizeImageView(Point(feedOutfit.width, feedOutfit.height))

            // Returning false lets Glide still put the drawable into the target after the resize.
            return false
        }
    }

    /**
     * Set on each full bind and read by every helper below; a helper called before the first full
     * bind throws because the property is not initialised.
     */
    private lateinit var binding: ItemFeedOutfitBinding
    /**
     * The load listener is attached while this value is -1.0.
     */
    private var imageRatio: Double = -1.0

    override fun getLayout() = R.layout.item_feed_outfit

    override fun bind(viewBinding: ItemFeedOutfitBinding, position: Int) {
        // Stored before anything else, because loadImage, updateTagLabel and addTaggedView read
        // the field rather than the parameter.
        binding = viewBinding
        // the item's own outfit and view model, not the binding's variables of the same names
        val feedOutfit = feedOutfit
        val viewModel = viewModel
        binding.run {

            setViewModel(viewModel)
            setFeedOutfit(feedOutfit)
            setLifecycleOwner(this@FollowingOutfitItem.lifecycleOwner)

            // A recycled view showing another outfit must not keep the previous animation
            if (root.tag != feedOutfit.idOutFit) starView.cancelAnimation()
            // The tag compared above remembers which outfit this recycled view showed last, so
            // rebinding the same outfit keeps its running animation.
            root.tag = feedOutfit.idOutFit
            feedOutfitComment.setOnClickListener { onCommentClick(this@FollowingOutfitItem, it) }
            feedOutfitAddComment.setOnClickListener { onCommentPostClick(this@FollowingOutfitItem, it) }
            // layoutTransition is dereferenced directly, so the tag view's layout must provide a
            // LayoutTransition or this line throws.
            feedOutfitTag.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            feedOutfitTag.setOnClickListener { onTagClick(this@FollowingOutfitItem, it) }
            feedOutfitUserName.setOnClickListener { onOwnerClick(this@FollowingOutfitItem, it) }

            // Tag circles are drawn only when tags are switched on and already loaded; a null list
            // draws nothing here.
            if (feedOutfit.isShowTagged) feedOutfit.taggedItems?.let { addTaggedView(it) }

            // A new detector and listener pair is built on each full bind, so each rebind replaces
            // the previous handlers on the image.
            val gestureDetector = OutfitGestureDetector(activity).target(feedOutfitImage).tapListener(object : OnTapListener {
                override fun onDoubleTap(view: View) {
                    stopAnimation()
                    StarHelper.onStarred(context)
                    viewModel.handleDoubleTapEvent(feedOutfit)

                    // A double tap only ever adds a star, and the post and tracking call are made
                    // only when the outfit is not already starred.
                    if (!feedOutfit.starFlag) {
                        viewModel.postOutfitStar(feedOutfit)
                        // tracking star event
                        viewModel.trackOutfitAction(
                            "BtnOutfitStar", feedOutfit.outfitId
                        )
                    }
                }

                override fun onSingleTap(view: View) {
                    OutfitCardManager.instance().setActiveCard(null)

                    viewModel.onOutfitClick(feedOutfit)
                    viewModel.onFeedOutfitClick(feedOutfit)
                }
            }).zoomListener(object : OnScaleListener {
                // Saved when a pinch starts so that the end of the zoom can restore the exact
                // earlier flags.
                private var previousUiVisibility = 0

                override fun onViewEndedZooming(view: View) {
                    activity.window.decorView.systemUiVisibility = previousUiVisibility
                }

                override fun onViewStartedZooming(view: View) {
                    previousUiVisibility = activity.window.decorView.systemUiVisibility
                    // Pinch start hides the status and navigation bars; the zoom's end restores the
                    // previous flags.
                    activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                }
            })
            // Passes true only when the outfit has no tagged items.
            gestureDetector.zoomOutfitItem(!(feedOutfit.taggedItemCount > 0))

            caption.setOnClickListener { onShareClick(this@FollowingOutfitItem, it) }
            rlUsername.setOnClickListener { onImageClick(this@FollowingOutfitItem, it) }
            feedOutfitStar.setOnClickListener { onStarClick(this@FollowingOutfitItem, it) }

            feedOutfitShare.setOnSingleClickListener {
                val region = viewModel.region
                val lang = findLanguageTypeByLanguage(viewModel.getLanguage()).locale.language

                // A missing region gives an empty region code instead of failing the share.
                val regionCode = region?.regionCodeLowerCaseForUrl() ?: ""
                shareOutfit(regionCode, lang, "outfit", feedOutfit.outfitId)
                viewModel.trackShareButton()
            }

            // Runs after the listeners are set, then fills the views from the current outfit
            // state.
            loadImage()
            updateTagVisibility(viewBinding)
            updateTagSelected(viewBinding)
            bindStarState(viewBinding)
            bindCreator(viewBinding)
            bindDescription(viewBinding)
            bindCaption(viewBinding)
            updateTagLabel()
        }
    }

    override fun bind(viewBinding: ItemFeedOutfitBinding, position: Int, payloads: MutableList<Any>) {
        // The "FeedOutFit" payload triggers a light refresh that skips the image reload, the
        // listener wiring, the caption and the tag label; any other payload list, including an
        // empty one, falls back to a full bind.
        if (payloads.contains("FeedOutFit")) {
            updateTagVisibility(viewBinding)
            updateTagSelected(viewBinding)
            bindStarState(viewBinding)
            bindCreator(viewBinding)
            bindDescription(viewBinding)
        } else {
            bind(viewBinding, position)
        }
    }

    private fun updateTagVisibility(viewBinding: ItemFeedOutfitBinding) {
        // Hides the tag button when the outfit has no tagged items, for example a count of 0 gives
        // GONE.
        val tagVisibility = if (feedOutfit.taggedItemCount > 0) View.VISIBLE else View.GONE
        viewBinding.feedOutfitTag.visibility = tagVisibility
    }

    private fun updateTagSelected(viewBinding: ItemFeedOutfitBinding) {
        // The selected state marks the tag button as active while tags are being shown.
        val tagIsHighlight = feedOutfit.isShowTagged
        viewBinding.feedOutfitTag.isSelected = tagIsHighlight
    }

    private fun bindCaption(viewBinding: ItemFeedOutfitBinding) {
        viewBinding.caption.setLinkText(feedOutfit.caption)
    }

    private fun loadImage() {
        with(binding) {
            GlideApp.with(context)
                .load(this@FollowingOutfitItem.feedOutfit.sourceImageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.bg_image_placeholder)
                .also { if (imageRatio == -1.0) it.listener(OutfitImageLoadListener()) }
                .into(feedOutfitImage)
        }
    }

    private fun bindDescription(viewBinding: ItemFeedOutfitBinding) {
        viewBinding.feedOutfitCommentNum.text = feedOutfit.commentCountString
    }

    private fun bindCreator(viewBinding: ItemFeedOutfitBinding) {
        val creator = feedOutfit.user
        // A missing creator shows an empty name instead of the text "null".
        viewBinding.feedOutfitUserName.text = "${creator?.nickName ?: ""}"
    }

    private fun bindStarState(viewBinding: ItemFeedOutfitBinding) {
        viewBinding.feedOutfitStar.isSelected = feedOutfit.starFlag
        viewBinding.feedOutfitStarNum.text = feedOutfit.starCountString
    }

    /**
     * Both the tag count label and the tag container follow isShowTagged, so they are shown and
     * hidden together.
     */
    private fun updateTagLabel() {
        if (feedOutfit.isShowTagged) {
            binding.feedOutfitTagNum.visibility = View.VISIBLE
        } else {
            binding.feedOutfitTagNum.visibility = View.GONE
        }

        binding.rlContainerTagItem.visibility = if (feedOutfit.isShowTagged) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Builds an app link from the APPLINK_NEW_HOST string plus region, language, path and outfit
     * id, then offers it as plain text through the system share chooser.
     */
    private fun shareOutfit(regionCode: String, lang: String, type: String,
                            outfitId: String) {
        val shareUrl = context.getString(R.string.APPLINK_NEW_HOST)
        val message = shareBuilderUrl(
            baseUrl = shareUrl,
            region = regionCode,
            language = lang,
            path = type,
            pathMsg = outfitId,
            param = "outfit"
        )

        val emailIntent = Intent()
        emailIntent.action = Intent.ACTION_SEND
        emailIntent.putExtra(Intent.EXTRA_TEXT, message)
        emailIntent.type = "text/plain"
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null title lets the system use its default chooser heading.
        val chooser = Intent.createChooser(emailIntent, null)
        context.startActivity(chooser)
    }

    // Click Events
    private fun onCommentClick(item: FollowingOutfitItem, view: View) {
        // Every click handler receives this same item as its item argument, because the listeners
        // in bind pass this@FollowingOutfitItem.
        item.viewModel.openComments(item.feedOutfit)
        item.viewModel.trackOutfitAction("BtnComment", item.feedOutfit.outfitId)
    }

    private fun onCommentPostClick(item: FollowingOutfitItem, view: View) {
        item.viewModel.openComments(item.feedOutfit)
        item.viewModel.trackOutfitAction("Comment_Post", item.feedOutfit.outfitId)
    }

    /**
     * Toggles tag display; turning it off only clears the flag, while turning it on first needs
     * the tag list.
     */
    private fun onTagClick(item: FollowingOutfitItem, view: View) {
        if (item.feedOutfit.isShowTagged) {
            item.feedOutfit.isShowTagged = false
            item.viewModel.trackOutfitAction("BtnUnTag", item.feedOutfit.outfitId)
        } else {
            item.viewModel.trackOutfitAction("BtnTag", item.feedOutfit.outfitId)
            val box = item.feedOutfit.taggedItems
            if (box == null) {
                // With no tags loaded yet, the view model is asked to load them and the method
                // returns with the flag and label left unchanged.
                item.viewModel.loadFeedItemTag(item.feedOutfit.outfitId)
                return
            }

            item.feedOutfit.isShowTagged = true
        }
        // Reached only after the flag changes, so the label and container match the new state.
        item.updateTagLabel()
    }

    private fun onOwnerClick(item: FollowingOutfitItem, view: View) {
        item.viewModel.onOutfitClick(item.feedOutfit)
        item.viewModel.onUserIdClick(item.feedOutfit.userId)
    }

    private fun onImageClick(item: FollowingOutfitItem, view: View) {
        item.viewModel.onOutfitClick(item.feedOutfit)
    }

    private fun onShareClick(item: FollowingOutfitItem, view: View) {
        item.viewModel.onOutfitClick(item.feedOutfit)
    }

    /**
     * Unlike a double tap, this button toggles: a starred outfit is unstarred, otherwise it is
     * starred with the same animation and helper call.
     */
    private fun onStarClick(item: FollowingOutfitItem, view: View) {
        when {
            item.feedOutfit.starFlag -> {
                item.viewModel.removeOutfitStar(item.feedOutfit)

                // tracking star event
                item.viewModel.trackOutfitAction("BtnOutfitUnstar", item.feedOutfit.outfitId)
            }
            else -> {
                item.stopAnimation()
                StarHelper.onStarred(context)
                item.viewModel.postOutfitStar(item.feedOutfit)
                item.viewModel.handleSingleClickEvent(item.feedOutfit)

                // tracking star event
                item.viewModel.trackOutfitAction("BtnOutfitStar", item.feedOutfit.outfitId)
            }
        }
    }

    /**
     * List identity for diffing: two items count as the same row when the outfit id, image URL and
     * user all match.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        val isSameObject = other is FollowingOutfitItem
            && other.feedOutfit.idOutFit == feedOutfit.idOutFit
            && other.feedOutfit.sourceImageUrl == feedOutfit.sourceImageUrl
            && other.feedOutfit.user == feedOutfit.user

        return isSameObject
    }

    /**
     * Hides only the tag count label and leaves the tag container as it is.
     */
    fun hideTagLabel() {
        binding.feedOutfitTagNum.visibility = View.GONE
    }

    /**
     * Updates the label and container first, then draws one tappable circle per tagged item over
     * the image.
     */
    fun addTaggedView(taggedItems: List<TagOutfitBox>) {
        updateTagLabel()

        TagCircleView.showTags(binding.feedOutfitImage, binding.rlContainerTagItem, taggedItems) {
            // Tapping a circle opens the item screen for that tag and sends a tracking request
            // with the outfit id.
            viewModel.onOpenItemScreen(OpenItemScreen(feedOutfit, it))
            // tracking click outfit (tagged item)
            viewModel.requestFollowingFindPeopleButton(feedOutfit.outfitId)
        }
    }

    /**
     * Maps a tag onto the image view's current layout size; returns null and clears the outfit's
     * tag list when either layout dimension is zero.
     */
    fun buildTagOutfitBox(tagOutfit: TagOutfit, localRepository: LocalRepository,
                          originalImageSize: Point): TagOutfitBox? {
        val width = binding.feedOutfitImage.layoutParams.width
        val height = binding.feedOutfitImage.layoutParams.height

        if (width == 0 || height == 0) {
            feedOutfit.taggedItems = null
            return null
        }

        val imageSize = Point(width, height)
        return localRepository.getTagOutfitBox(tagOutfit, binding.feedOutfitImage, originalImageSize, imageSize)
    }

    /**
     * Called before the star helper on both the double tap and the star button, and plays the star
     * view's animation.
     */
    fun stopAnimation() {
        binding.starView.playAnimation()
    }

    /**
     * Keeps the view's measured width and scales the height to the image's aspect ratio: an image
     * of 1000 by 1500 in a 500 wide view gives a ratio of 2.0 and a height of 750.
     */
    fun resizeImageView(imageViewSize: Point) {
        val viewWidth = binding.feedOutfitImage.measuredWidth
        val ratio = imageViewSize.x.toDouble() / viewWidth.toDouble()
        val height = (imageViewSize.y / ratio).toInt()

        binding.feedOutfitImage.apply {
            layoutParams = layoutParams.apply {
                width = viewWidth
                this.height = height
            }
            // Layout params were changed in place, so a new layout pass is requested to apply
            // them.
            requestLayout()
        }
    }
}
