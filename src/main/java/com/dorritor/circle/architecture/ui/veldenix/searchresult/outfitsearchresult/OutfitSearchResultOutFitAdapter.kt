/*
 * Shows outfit search results in a RecyclerView list, where each row is filled through data
 * binding and its caption is measured after a post. Taps on the image go through a
 * GestureDetector: a double tap may play a star animation and reports the position and outfit
 * through onDoubleTap, while a confirmed single tap reports only the position. A non-empty payload
 * rebind refreshes only the star icon and count. The holder's outfit field is set by bind or
 * bindStar and is later read by the gesture callbacks and by the animation end listener.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult

import android.annotation.SuppressLint
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.extension.setOnTapListener

import helper.MainHandler
import helper.StarHelper

import com.dorritor.circle.architecture.ui.search.result.SearchResultViewModel

import databinding.ItemVisualSearchResultOutfitBinding

import bindingadapter.ImageBindingUtils

import com.varunest.sparkbutton.SparkEventListener

import app.outfit2.OutfitDiffCallback

import resource.dataOr

class OutfitSearchResultOutFitAdapter(private val lifecycleOwner: LifecycleOwner,
                                      private val viewModel: SearchResultViewModel
) : ListAdapter<Outfit, OutfitSearchResultOutFitAdapter.TextSearchOutFitViewHolder>(OutfitDiffCallback) {

    companion object

    /**
     * Both callbacks start as no-ops, so taps do nothing until the owner assigns them. The Int
     * passed to them is adapterPosition, which can be RecyclerView.NO_POSITION if the row is being
     * removed.
     */
    var onSingleTap: ((Int) -> Unit) = {}
    var onDoubleTap: ((pos: Int, outfit: Outfit) -> Unit) = { _, _ -> }

    override fun onBindViewHolder(viewHolder: TextSearchOutFitViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    /**
     * Any non-empty payload list leads to a star-only refresh, whatever it contains. An empty list
     * goes to super, which falls back to the full bind above.
     */
    override fun onBindViewHolder(viewHolder: TextSearchOutFitViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            val otherOutfit = getItem(position)
            viewHolder.bindStar(otherOutfit)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextSearchOutFitViewHolder {
        val binding = DataBindingUtil.inflate<ItemVisualSearchResultOutfitBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_veldenix_searchresult_outfit,
            parent,
            false
        ).apply {
            // The spark button starts hidden and is shown only while a double-tap animation plays.
            // Both of its colors are opaque white.
            sparkButton.apply {
                isClickable = true
                visibility = View.GONE
                setImageState(R.drawable.ic_like_star, 0)
                setColors(0xFFFFFFFFL.toInt(), 0xFFFFFFFFL.toInt())
                setImageSize(sparkButton.context.resources.getDimensionPixelSize(R.dimen.feedFragmentLikeImageSize))
                setAnimationSpeed(1.3f)
            }
            textView.apply {
                // Adds 2dp of extra spacing between lines and keeps the line-height multiplier at
                // 1.
                setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        resources.displayMetrics
                    ),
                    1f
                )
            }
        }

        return TextSearchOutFitViewHolder(binding, lifecycleOwner)
    }

    inner class TextSearchOutFitViewHolder(
        private val binding: ItemVisualSearchResultOutfitBinding,
        private val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root) {

        private lateinit var outfit: Outfit

        init {
            // This listener is on the root, but touches on outfitImage are consumed by the touch
            // listener set up below.
            binding.root.setOnTapListener {
                onSingleTap(adapterPosition)
            }
            // The touch listener reads gestureDetector only when a touch arrives. Because of that,
            // calling it here is safe even though gestureDetector is initialized after this init
            // block.
            setupTouchListener()
            binding.sparkButton.setEventListener(object : SparkEventListener {
                override fun onEventAnimationEnd(view: ImageView?, buttonState: Boolean) {
                    // Clears likeShow and hides the button again once the animation finishes.
                    outfit.likeShow = false
                    binding.sparkButton.visibility = View.GONE
                }
                override fun onEvent(view: ImageView?, buttonState: Boolean) {}
                override fun onEventAnimationStart(view: ImageView?, buttonState: Boolean) {}
            })
        }

        /**
         * Builds an off-screen layout with the text view's paint, only to count lines. The width
         * is the root's layoutParams width minus horizontal padding; for example, 300 - 16 - 16 =
         * 268. A MATCH_PARENT (-1) or WRAP_CONTENT (-2) width goes negative and is clamped to 0.
         */
        private fun createLayout(text: String): StaticLayout {

            val textWidth = binding.root.layoutParams.width - binding.textView.paddingLeft - binding.textView.paddingRight
            val width = if (textWidth < 0) 0 else textWidth
            @Suppress("DEPRECATION")
            return StaticLayout(
                text,
                binding.textView.paint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1.5f,
                0.0f,
                false
            )
        }

        private fun applyCaption(caption: String) {
            // Posting defers measuring until the text view's queued work runs, rather than doing
            // it during bind.
            binding.textView.post {
                applyCaptionText(caption)
            }
        }

        private fun applyCaptionText(caption: String) {

            // A one-line caption gets a string resource appended after it. The appended part is
            // colored white, from caption.length to the end of the text: for caption "abc", the
            // span covers index 3 up to the full length. Captions of two or more lines are shown
            // unchanged.
            if (createLayout(caption).lineCount == 1) {

                binding.textView.text =
                    caption + binding.root.context.getString(R.string.itemsTextSearchTextViewEnterLine)

                val span =
                    SpannableString(binding.textView.text.toString()).apply {
                        setSpan(
                            ForegroundColorSpan(0xFFFFFFFFL.toInt()),
                            caption.length,
                            binding.textView.text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                binding.textView.text = span
            } else {
                binding.textView.text = caption
            }
        }

        private val gestureDetector =
            GestureDetector(binding.root.context, object : GestureDetector.SimpleOnGestureListener() {

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // The star animation plays only when the like resource has a value and
                    // dataOr(false) returns false. A null value skips the animation, but
                    // onDoubleTap is still reported.
                    val like = viewModel.likeResource.value
                    if (like != null && !like.dataOr(false)) {
                        StarHelper.performFeedback(binding.root.context)
                        // Posted to the main handler so the visibility change and animation run on
                        // the main thread.
                        MainHandler.post {
                            binding.sparkButton.apply {
                                visibility = View.VISIBLE
                                playAnimation()
                            }
                        }
                    }
                    // Passes the adapter position with the outfit last bound to this
                    // holder, so bind or bindStar must have run before any tap.
                    this@OutfitSearchResultOutFitAdapter.onDoubleTap(adapterPosition, outfit)
                    return true
                }

                // This fires only after the detector has ruled out a second tap, so a double tap
                // never also reports a single tap.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    MainHandler.post {
                        onSingleTap(adapterPosition)
                    }
                    return true
                }
            })

        @SuppressLint("ClickableViewAccessibility")
        private fun setupTouchListener() {
            // Returning true consumes every touch on the image, so the detector alone decides
            // between single and double taps there.
            binding.outfitImage.setOnTouchListener { _, motionEvent ->
                gestureDetector.onTouchEvent(motionEvent)
                return@setOnTouchListener true
            }
        }

        /**
         * Stores the outfit for the gesture callbacks and sets the lifecycle owner so
         * LiveData-backed bindings can update. Pending bindings are executed at once, so the views
         * reflect this outfit before the caption is applied.
         */
        fun bind(outfit: Outfit) {
            this.outfit = outfit
            binding.outfit = outfit
            binding.lifecycleOwner = lifecycleOwner
            binding.executePendingBindings()
            applyCaption(outfit.caption)
        }

        /**
         * Used for payload updates; it only swaps the star icon and count text and leaves the rest
         * of the row as it was. The count text is the same in both branches, and only the icon
         * differs with starFlag.
         */
        fun bindStar(outfit: Outfit) {
            this.outfit = outfit
            if (outfit.starFlag) {
                binding.starCountText.text = outfit.getStarCountString()
                ImageBindingUtils.setImageResource(binding.imgStarIcon, R.drawable.ic_star_16_selected)
            } else {
                binding.starCountText.text = outfit.getStarCountString()
                ImageBindingUtils.setImageResource(binding.imgStarIcon, R.drawable.ic_star_16)
            }
            // The count is shown when positive and hidden when it is zero.
            if (outfit.starCount > 0) {
                binding.starCountText.visibility = View.VISIBLE
            } else {
                binding.starCountText.visibility = View.GONE
            }
        }
    }
}
