/*
 * Displays search-result outfits in a RecyclerView, diffing rows with OutfitDiffCallback. Each
 * view holder binds its outfit through data binding, then posts caption measurement to the text
 * view's queue, and a GestureDetector on the thumbnail turns single taps into onItemClick and
 * double taps into a like animation plus onItemDoubleTap. Binds that carry a non-empty payload
 * refresh only the star badge and count through bindStar. The view model is read only to check
 * whether the user is anonymous before the animation.
 */
package app.outfit2

import org.jetbrains.anko.imageResource
import com.varunest.sparkbutton.SparkEventListener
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
import app.databinding.OutfitItemBinding
import com.dorritor.circle.architecture.common.dataOrDefault
import app.talritra.VeldeNixHomeViewModel
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.extension.onDebouncedClick
import ui.common.ClearCacheUtils
import ui.common.ClickThrottle

class OutfitsSearchResultAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: VeldeNixHomeViewModel
) : ListAdapter<Outfit, OutfitsSearchResultAdapter.OutfitViewHolder>(OutfitDiffCallback) {
    /**
     * Both callbacks default to no-ops; holders read them at tap time, so assigning them later
     * still takes effect for existing rows.
     */
    var onItemClick: (Int) -> Unit = {}
    var onItemDoubleTap: (Int, Outfit) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutfitViewHolder {
        val dataBinding: OutfitItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_veldenix_searchresult_outfit,
            parent, false
        )
        // The like button starts hidden; a double tap shows it and the end of its animation hides
        // it again.
        with(dataBinding.likeButton) {
            setClickable(true)
            visibility = View.GONE
            setActiveImage(R.drawable.ic_like_star)
            setColors(
                android.graphics.Color.WHITE,
                android.graphics.Color.WHITE
            )
            setImageSize(
                dataBinding.likeButton.context.resources.getDimensionPixelSize(
                    R.dimen.feedFragmentLikeImageSize
                )
            )
            setAnimationSpeed(1.3f)
        }

        // Adds 2dp of extra line spacing, converted to pixels for the screen density, with a
        // multiplier of 1.
        with(dataBinding.nameText) {
            setLineSpacing(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2f,
                    this.resources.displayMetrics
                ), 1f
            )
        }

        return OutfitViewHolder(dataBinding, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: OutfitViewHolder, position: Int) {
        getItem(position).let { holder.bind(it) }
    }

    /**
     * Any non-empty payload, whatever it contains, takes the star-only path; an empty list falls
     * back through super to the full two-argument bind.
     */
    override fun onBindViewHolder(holder: OutfitViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            getItem(position).let { holder.bindStar(it) }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class OutfitViewHolder(
        private val ui: OutfitItemBinding,
        private val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(ui.root) {
        /**
         * The listener receives this holder, so gesture callbacks can read the bound outfit and
         * adapter position.
         */
        private val gestureDetector = GestureDetector(ui.root.context, OutfitGestureListener(this@OutfitsSearchResultAdapter, this))
        /**
         * Set by bind and bindStar; read by the double tap and animation-end callbacks.
         */
        private lateinit var outfit: Outfit

        init {
            ui.root.onDebouncedClick { onItemClickPosition() }
            bindTouchListener()
            ui.likeButton.setEventListener(object : SparkEventListener {
                override fun onEventAnimationEnd(button: ImageView?, isRemoved: Boolean) {
                    // Clears the flag on the bound Outfit together with hiding the button, so the
                    // flag and the visibility stay in step.
                    outfit.isLikeShow = false
                    ui.likeButton.visibility = View.GONE
                }
                override fun onEvent(button: ImageView?, buttonState: Boolean) {}
                override fun onEventAnimationStart(button: ImageView?, buttonState: Boolean) {}
            })
        }

        private fun onItemClickPosition() {
            onItemClick(adapterPosition)
        }

        private fun bindTouchListener() {
            ui.thumbnail.setOnTouchListener { v, event ->
                gestureDetector.onTouchEvent(event)
                // Consuming every touch means taps on the thumbnail reach the item callbacks only
                // through the gesture listener, not through the root's debounced click.
                true
            }
        }

        private fun OutfitViewHolder.setCaptionText(caption: String) {
            val captionLayout = buildCaptionLayout(caption)

            // A one-line caption gets the enter-line hint appended and coloured white
            val isOneLine = captionLayout.lineCount == 1
            if (isOneLine) {
                val withKo: String = caption + ui.root.context.getString(R.string.itemsTextSearchTextViewEnterLine)
                ui.nameText.text = withKo

                val spannable = SpannableString(ui.nameText.text.toString());
                // The span runs from caption.length to the end of the combined text, so a
                // 10-character caption plus a 3-character hint colours indices 10 to 13 and leaves
                // the caption's own colour alone.
                spannable.setSpan(
                    ForegroundColorSpan(
                        android.graphics.Color.WHITE
                    ), caption.length, ui.nameText.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ui.nameText.text = spannable
            } else {
                ui.nameText.text = caption
            }
        }

        private fun OutfitViewHolder.buildCaptionLayout(caption: String): StaticLayout {
            val spaceForPaddingLeft: Int = ui.nameText.paddingLeft
            val spaceForPaddingRight: Int = ui.nameText.paddingRight
            // For a 300px root with 16px padding on each side, the text gets 268px.
            var spaceForAvailableTextWidth =
                ui.root.layoutParams.width - spaceForPaddingLeft - spaceForPaddingRight

            // MATCH_PARENT or WRAP_CONTENT widths are negative constants, so the result can drop
            // below 0; StaticLayout needs a width of at least 0.
            if (spaceForAvailableTextWidth < 0) {
                spaceForAvailableTextWidth = 0
            }

            // The layout is only measured, never drawn; its lineCount decides the one-line branch
            // above.
            return StaticLayout(
                caption, ui.nameText.paint, spaceForAvailableTextWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.5f, 0f, false
            )

        }

        private fun postCaption(caption: String) {
            // Deferred with post so measuring happens on a later pass of the main thread's queue
            // rather than during binding.
            ui.nameText.post {
                setCaptionText(caption)
            }
        }


        /**
         * Applies the binding at once with executePendingBindings so the row is filled before the
         * caption is posted.
         */
        fun bind(outfit: Outfit) {
            this.outfit = outfit
            ui.setOutfit(outfit)
            ui.lifecycleOwner = lifecycleOwner
            ui.executePendingBindings()
            postCaption(outfit.caption)
        }

        fun bindStar(outfit: Outfit) {
            this.outfit = outfit
            // The count text is set whether starred or not.
            ui.brandText.text = outfit.starCountString
            if (outfit.starFlag) {
                ui.badge.imageResource = R.drawable.ic_star_16_selected
            } else {
                ui.badge.imageResource = R.drawable.ic_star_16
            }

            // The count is shown when starCount is above 0 and hidden otherwise.
            if (outfit.starCount > 0) {
                ui.brandText.visibility = View.VISIBLE
            } else {
                ui.brandText.visibility = View.GONE
            }
        }

        inner class OutfitGestureListener(
            private val adapter: OutfitsSearchResultAdapter,
            private val holder: OutfitViewHolder
        ) : GestureDetector.SimpleOnGestureListener() {

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Null when the LiveData has no value yet; only an explicit false passes the check
                // below, so null and true both skip cache clearing and the animation.
                val isAnonymousUser = adapter.viewModel.anonymousUserLiveData().value?.dataOrDefault(false)
                if (isAnonymousUser == false) {
                    ClearCacheUtils.clearCache(holder.ui.root.context)
                    // The animation runs only when ClickThrottle allows it, while onItemDoubleTap
                    // below fires on every double tap, anonymous or not.
                    ClickThrottle.runIfNotRecentlyClicked {
                        holder.showLikeAnimation()
                    }
                }
                adapter.onItemDoubleTap.invoke(holder.adapterPosition, holder.outfit)
                return true
            }

            /**
             * onSingleTapConfirmed waits until a double tap is ruled out, so a double tap is not
             * also reported as a click.
             */
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                ClickThrottle.runIfNotRecentlyClicked {
                    holder.performItemClick()
                }
                return true
            }

            private fun OutfitViewHolder.showLikeAnimation() {
                ui.likeButton.visibility = View.VISIBLE
                ui.likeButton.playAnimation()
            }

            private fun OutfitViewHolder.performItemClick() {
                adapter.onItemClick.invoke(adapterPosition)
            }
        }
    }
}
