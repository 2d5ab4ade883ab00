/*
 * Renders one outfit post as a Groupie list row. A full bind wires data-binding variables, click
 * and gesture handlers, loads the photo and sets view state from the FeedOutfit. A "FeedOutFit"
 * payload instead triggers a light refresh of counters, labels and toggle states. Most actions
 * forward to HomeFollowingViewModel, pairing a request or navigation call with a tracking call.
 * The item keeps the last bound binding in a field, so showTags, buildTagBox, resizeImage,
 * hideTagLayout and updateTagViews need a full bind first. The same FeedOutfit instance is passed
 * to the view model and changed here: isSaved drives the tag layer's visibility, and buildTagBox
 * may clear tagList.
 */
package app.feed

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View

import androidx.lifecycle.LifecycleOwner

import app.databinding.FollowingItemBinding2
import app.deeplink.buildShareUrl
import app.feed.model.FeedOutfit

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.following.HomeFollowingViewModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardManager
import com.dorritor.circle.architecture.widget.tagitem.TagCircleView
import com.dorritor.circle.data.model.TagOutfit
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item

import gesture.GestureStateListener
import gesture.ImageGestureHelper
import com.dorritor.circle.ui.base.widget.zoomimage.TapListener

import imageloader.ImageLoader

import com.xwray.groupie.databinding.BindableItem

import locale.LanguageLookup

import request.ImageRequestListener

import target.ImageTarget

import transition.DrawableTransitions

import ui.common.ClearCacheUtils

/**
 * activity supplies the window whose system UI flags change during gestures and hosts the gesture
 * helper; context is used for image loading, string resources and starting the share chooser.
 */
class FeedOutfitItem(
    private val context: Context,
    private val activity: Activity,
    private val viewModel: HomeFollowingViewModel,
    private val lifecycleOwner: LifecycleOwner,
    val feedOutfit: FeedOutfit,
    private val sourceTag: String?
) : BindableItem<FollowingItemBinding2>() {
    /**
     * -1.0 is a sentinel for no known aspect ratio. bindImage attaches its resize listener only
     * while the field holds it, and nothing in this class assigns another value, so the listener
     * is attached on every full bind.
     */
    private var imageAspectRatio = -1.0
    /**
     * Set at the start of bindItem and pointing at the most recently bound view after recycling.
     * Reading it before the first full bind throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FollowingItemBinding2

    override fun bind(viewBinding: FollowingItemBinding2, position: Int) {
        bindItem(viewBinding, position)
    }

    override fun bind(
        viewBinding: FollowingItemBinding2,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only a payload list containing the exact string "FeedOutFit" gets the light refresh,
        // which skips listeners, image loading and tags; an empty list or any other payload runs
        // the full bind.
        if (payloads.contains("FeedOutFit")) {
            bindPartial(viewBinding, position, payloads)
        } else {
            bind(viewBinding, position)
        }
    }

    override fun getLayout(): Int = R.layout.item_feed_outfit

    /**
     * Identity for list diffing: the same idOutfit, the same image URL and an equal user. A new
     * photo URL or a different user therefore counts as a different row rather than an updated
     * one.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is FeedOutfitItem
            && other.feedOutfit.idOutfit == feedOutfit.idOutfit
            && other.feedOutfit.sourceImageUrl == feedOutfit.sourceImageUrl
            && other.feedOutfit.user == feedOutfit.user
        ) {
            return true
        }
        return false
    }

    fun buildTagBox(
        it: TagOutfit,
        localRepository: LocalRepository,
        originalImageSize: Point
    ): TagOutfitBox? {
        // Reads the layout params, which hold explicit pixel sizes once resizeImage has run.
        val width = binding.feedOutfitImage.layoutParams.width
        val height = binding.feedOutfitImage.layoutParams.height
        // A zero width or height, for example after resizeImage ran on an unmeasured view, means
        // there is no display size, so the outfit's tag list is cleared and null returned.
        // Otherwise the repository builds the box from the tag, the view, the source size and the
        // displayed size.
        return when (width == 0 || height == 0) {
            true -> {
                feedOutfit.tagList?.clear()
                null
            }
            false -> {
                val displayImageSize = Point(width, height)

                localRepository.getTagOutfitBox(
                    it,
                    binding.feedOutfitImage,
                    originalImageSize,
                    displayImageSize
                )
            }
        }
    }

    /**
     * Changes only likeCount. rlContainerTagItem and isSaved stay as they are, so the next
     * updateTagViews call restores visibility from isSaved.
     */
    fun hideTagLayout() {
        binding.likeCount.visibility = View.GONE
    }

    fun showTags(taggedItems: List<TagOutfit>) {
        // Sets container visibility from isSaved first. TagCircleView then draws the tags into
        // rlContainerTagItem over the image, and tapping a tag box opens the item screen with this
        // outfit and that box, then records the tap.
        updateTagViews()
        TagCircleView.showTags(binding.feedOutfitImage, binding.rlContainerTagItem, taggedItems) { tagBox ->
            viewModel.onOpenItemScreen(OutfitTagPair(feedOutfit, tagBox))
            viewModel.trackTagBalloonTap(feedOutfit.idOutfit.toString())
        }
    }

    /**
     * Keeps the measured width and scales the height by the source aspect ratio. A 1080x1440
     * source in a view measured 540 wide gives ratio 2.0 and height 720. With measuredWidth 0 the
     * ratio is Infinity or NaN and the height becomes 0.
     */
    fun resizeImage(imageViewSize: Point) {
        val width = binding.feedOutfitImage.measuredWidth
        val ratio = imageViewSize.x.toDouble() / width
        val height = (imageViewSize.y / ratio).toInt()

        val imageView = binding.feedOutfitImage
        val params = imageView.layoutParams
        params.width = width
        params.height = height
        // Reassigning the params and requesting layout makes the new size apply on the next layout
        // pass.
        imageView.layoutParams = params
        imageView.requestLayout()
    }

    fun stopStarAnimation() {
        binding.likeAnimation.playAnimation()
    }

    /**
     * Neither position nor payloads is read. Only view state derived from the outfit's mutable
     * fields is refreshed; listeners, the image and the binding field are left as they are.
     */
    private fun bindPartial(viewBinding: FollowingItemBinding2, position: Int, payloads: MutableList<Any>) {
        bindTagButtonVisibility(viewBinding)
        bindSelected(viewBinding)
        bindLikeButton(viewBinding)
        bindLabel(viewBinding)
        bindCaption(viewBinding)
    }

    private fun bindItem(viewBinding: FollowingItemBinding2, position: Int) {
        // Assigned first because showTags and updateTagViews, called later in this method, read
        // the field rather than the parameter.
        binding = viewBinding
        viewBinding.viewModel = viewModel
        viewBinding.user = feedOutfit

        // Lets LiveData used in the layout's binding expressions observe with this owner.
        viewBinding.lifecycleOwner = lifecycleOwner
        // The root tag records which outfit the view last showed. The like animation is cancelled
        // only when a recycled view switches to another outfit, so rebinding the same outfit keeps
        // a running animation.
        if (viewBinding.root.tag != feedOutfit.idOutfit) {
            viewBinding.likeAnimation.cancelAnimation()
        }
        viewBinding.root.tag = feedOutfit.idOutfit

        viewBinding.badge.setOnClickListener {
            viewModel.onOutfitClick(feedOutfit)
            viewModel.trackOutfitAction("BtnComment", feedOutfit.idOutfit.toString())
        }

        viewBinding.divider.setOnClickListener {
            viewModel.onOutfitClick(feedOutfit)
            viewModel.trackOutfitAction("Comment_Post", feedOutfit.idOutfit.toString())
        }

        // Turns on CHANGING animations so layout changes inside actionsRow animate instead of
        // jumping.
        viewBinding.actionsRow.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // isSaved works as the tag-layer toggle. Tapping while shown hides the layer; tapping
        // while hidden shows it only when tagList is non-null. Each branch records a tracking
        // event before changing state.
        viewBinding.actionsRow.setOnClickListener {
            if (feedOutfit.isSaved) {
                feedOutfit.isSaved = false
                viewModel.trackOutfitActionById("BtnUnTag", feedOutfit.idOutfit.toString())
                updateTagViews()
            } else {
                viewModel.trackOutfitActionById("BtnTag", feedOutfit.idOutfit.toString())
                if (feedOutfit.tagList != null) {
                    feedOutfit.isSaved = true
                    updateTagViews()
                } else {
                    viewModel.requestOutfitDelete(feedOutfit.idOutfit.toString())
                }
            }
        }

        viewBinding.replyCount.setOnClickListener {
            viewModel.onFeedOutfitClick(feedOutfit)
            viewModel.trackNicknameTap()
        }

        // A new helper is attached on each full bind, with gestures enabled only when
        // taggedItemCount is above zero. A double tap stars the outfit only when it is not yet
        // starred and never unstars it. A single tap passes null to OutfitCardManager.setActive,
        // then opens the outfit.
        ImageGestureHelper(activity)
            .attach(viewBinding.feedOutfitImage)
            .setTapListener(object : TapListener {
                override fun onDoubleTap(v: View) {
                    stopStarAnimation()
                    ClearCacheUtils.clear(context)
                    viewModel.trackOutfitDoubleTap(feedOutfit)
                    if (!feedOutfit.starFlag) {
                        viewModel.requestOutfitUpdate(feedOutfit)
                        viewModel.trackOutfitActionWithItem("BtnOutfitStar", feedOutfit)
                    }
                }

                override fun onSingleTap(v: View) {
                    OutfitCardManager.getInstance().setActive(null)
                    viewModel.onFeedOutfitClick(feedOutfit)
                    viewModel.trackOutfitPhotoListTap(feedOutfit)
                }
            })
            .setGestureStateListener(object : GestureStateListener {
                // Each listener keeps its own copy of the window flags taken at gesture start, and
                // onFinished writes that copy back. A second onStarted without a finish in between
                // would save the already hidden flags.
                private var previousUiVisibility = 0

                override fun onFinished(view: View) {
                    activity.window.decorView.systemUiVisibility = previousUiVisibility
                }

                override fun onStarted(view: View) {
                    val decorView = activity.window.decorView
                    previousUiVisibility = decorView.systemUiVisibility
                    // Hides the system bars while a gesture runs; onFinished restores the
                    // previous flags.
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                }
            })
            .setEnabled(feedOutfit.taggedItemCount > 0)

        viewBinding.commentBody.setOnClickListener {
            viewModel.onFeedOutfitClick(feedOutfit)
        }

        viewBinding.headerLayout.setOnClickListener {
            viewModel.onFeedOutfitClick(feedOutfit)
        }

        // Toggles the star from starFlag. A starred outfit goes to deleteOutfitFeed; an unstarred
        // one takes the same star path as the double tap and also records a photo tap.
        viewBinding.shareIcon.setOnClickListener {
            if (feedOutfit.starFlag) {
                viewModel.deleteOutfitFeed(feedOutfit)
                viewModel.trackOutfitActionWithItem("BtnOutfitUnstar", feedOutfit)
            } else {
                stopStarAnimation()
                ClearCacheUtils.clear(context)
                viewModel.requestOutfitUpdate(feedOutfit)
                viewModel.trackOutfitPhotoTap(feedOutfit)
                viewModel.trackOutfitActionWithItem("BtnOutfitStar", feedOutfit)
            }
        }

        viewBinding.feedOutfitShare.onDebouncedClick {
            // Region falls back to an empty string when the view model has none; language comes
            // from the LanguageLookup locale for the view model's language.
            val region = viewModel.region?.regionCodeLowerCaseForUrl() ?: ""
            val language = LanguageLookup.getInstance(viewModel.language).locale.language
            shareOutfit(
                region,
                language,
                "outfit",
                feedOutfit.idOutfit.toString()
            )
            viewModel.trackShareButton()
        }

        // Tags are drawn at bind time only when the outfit is saved and has a tag list; a null
        // list leaves nothing drawn.
        if (feedOutfit.isSaved) {
            feedOutfit.tagList?.let {
                showTags(it)
            }
        }

        bindImage(viewBinding)
        bindTagButtonVisibility(viewBinding)
        bindSelected(viewBinding)
        bindLikeButton(viewBinding)
        bindLabel(viewBinding)
        bindCaption(viewBinding)
        bindLinkText(viewBinding)
        // Ending with updateTagViews makes the tag layer's visibility match isSaved even when
        // showTags was skipped.
        updateTagViews()
    }

    private fun bindImage(viewBinding: FollowingItemBinding2) {
        val requestBuilder = ImageLoader.with(context)
            .load(feedOutfit.sourceImageUrl)
            .transition(DrawableTransitions.crossFade())
            .placeholder(R.drawable.bg_image_placeholder)

        // On success the view is resized from the outfit's stored width and height, not from the
        // drawable's size. On failure nothing is resized, and both callbacks return false.
        if (imageAspectRatio == -1.0) {
            requestBuilder
                .listener(object : ImageRequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: ImageTarget<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: ImageTarget<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        resizeImage(Point(feedOutfit.width, feedOutfit.height))
                        return false
                    }
                })
        }

        requestBuilder.into(viewBinding.feedOutfitImage)
    }

    private fun bindSelected(viewBinding: FollowingItemBinding2) {
        viewBinding.actionsRow.isSelected = feedOutfit.isSaved
    }

    private fun bindTagButtonVisibility(viewBinding: FollowingItemBinding2) {
        val itemCount = feedOutfit.taggedItemCount
        // A count of zero or below hides the whole actions row, and with it the tag toggle.
        if (itemCount > 0) {
            viewBinding.actionsRow.visibility = View.VISIBLE
        } else {
            viewBinding.actionsRow.visibility = View.GONE
        }
    }

    private fun bindLikeButton(viewBinding: FollowingItemBinding2) {
        // The selected state of shareIcon shows the star, while dateText carries the star count
        // text.
        viewBinding.shareIcon.isSelected = feedOutfit.starFlag
        viewBinding.dateText.text = feedOutfit.starCountText
    }

    private fun bindLabel(viewBinding: FollowingItemBinding2) {
        // When user or nickName is null, the string template renders the literal text "null".
        viewBinding.replyCount.text = "${feedOutfit.user?.nickName}"
    }

    private fun bindCaption(viewBinding: FollowingItemBinding2) {
        viewBinding.name.text = feedOutfit.commentCountText
    }

    private fun bindLinkText(viewBinding: FollowingItemBinding2) {
        viewBinding.commentBody.setLinkText(feedOutfit.caption)
    }

    /**
     * Maps isSaved onto likeCount and the tag container together. It reads the binding field, so
     * it needs a prior bindItem.
     */
    private fun updateTagViews() {
        if (feedOutfit.isSaved) {
            binding.likeCount.visibility = View.VISIBLE
            binding.rlContainerTagItem.visibility = View.VISIBLE
        } else {
            binding.likeCount.visibility = View.GONE
            binding.rlContainerTagItem.visibility = View.GONE
        }
    }

    private fun shareOutfit(region: String, language: String, contentType: String, outfitId: String) {
        val deeplinkHost = context.getString(R.string.APPLINK_NEW_HOST)
        // The host comes from a string resource, and the page title is fixed to "outfit" whatever
        // contentType is passed.
        val url = buildShareUrl(
            host = deeplinkHost,
            region = region,
            language = language,
            contentType = contentType,
            contentId = outfitId,
            pageTitle = "outfit"
        )
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // Sends the URL as plain text through a chooser with no title, started from the item's
        // context.
        val chooser = Intent.createChooser(shareIntent, null)
        context.startActivity(chooser)
    }

    companion object {
    }
}
