/*
 * Renders the top block of an item detail page as a data-bound list row: the image, a styled size
 * line, a star button with a pin animation, and a row of color choices. bindView sets the binding
 * variables and click handlers, which send star, video and color actions to the view model.
 * Anonymous users get a prompt in place of starring. Color views live in a tagged layout and are
 * reconciled on each bind rather than rebuilt.
 */
package itemdetail

import com.xwray.groupie.databinding.BindableItem
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.databinding.ColorItemBinding5
import app.databinding.GalroLioBinding3
import app.deeplink.loadInto
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.dataOrDefault
import app.storage.LocalStore
import com.airbnb.lottie.LottieAnimationView
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.ItemDetail
import com.xwray.groupie.Item
import com.dorritor.circle.ui.base.widget.zoomimage.TapListener
import ui.common.ClearCacheUtils

class ItemDetailTopItem(
    private val context: Context,
    private val itemIndex: Int,
    val itemDetail: ItemDetail,
    private val viewModel: ItemDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val videoService: LocalStore
) : BindableItem<ViewDataBinding>() {
    /**
     * Assigned on every bind; both star handlers read it, so they depend on bindView having run
     * first.
     */
    private lateinit var pinView: LottieAnimationView

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        bindView(viewBinding as GalroLioBinding3, position)
    }

    override fun getLayout(): Int {
        return R.layout.item_item_detail_top
    }

    /**
     * Any two top items count as the same row, and content is compared only by sourceImage, so a
     * change in other fields such as starFlag or sizes is not seen as a content change by the
     * diff.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemDetailTopItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? ItemDetailTopItem)?.itemDetail?.sourceImage == itemDetail.sourceImage
    }

    fun bindView(viewBinding: GalroLioBinding3, position: Int) {
        pinView = viewBinding.animationView
        viewBinding.setItemDetail(itemDetail)
        viewBinding.setStatusValue(viewModel)
        viewBinding.setSizeValue(itemIndex)
        viewBinding.setLifecycleOwner(lifecycleOwner)
        viewBinding.setColorValue(videoService)
        // Tapping the image opens the video list for the item found in the local store by imName;
        // nothing happens when imName is null.
        viewBinding.imageContainer.setOnClickListener {
            itemDetail.imName?.let {
                viewModel.triggerVideoList(videoService.getItemByName(it)!!)
            }
        }

        val sizeTitle = viewBinding.footerText.context.resources.getString(R.string.shared_subtitle_size)
        val sizeValue = "$sizeTitle: ${itemDetail.sizes?.joinToString("; ")}"
        // The title part gets the bold style and the rest the standard one; for a title resolving
        // to "Size" and sizes S and M, the text is "Size: S; M" and the bold span covers indices 0
        // to 4.
        viewBinding.footerText.text = SpannableString(sizeValue).apply {
            setSpan(TextAppearanceSpan(viewBinding.root.context, R.style.TextAppearance_RenleRia_Body1_Midtones_Primary_Bold), 0, sizeTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(TextAppearanceSpan(viewBinding.root.context, R.style.TextAppearance_RenleRia_Body1_Standard_Primary), sizeTitle.length, sizeValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        viewBinding.imageView.loadInto(context, itemDetail.sourceImage, pinClickListener, viewBinding.imageView)
        viewBinding.thumbView.setOnClickListener {
            // Anonymous users are only prompted; the star state is not touched.
            if ((viewModel.anonymousUserState.value as Resource<Boolean>?)?.dataOrDefault(false) == true) {
                viewModel.triggerAnonymousUserPrompt()
            } else {
                // The animation and cache clearing happen only when starFlag is false before the
                // toggle is requested.
                if (!itemDetail.starFlag) {
                    playPinAnimation(pinView)
                    ClearCacheUtils.clearOutFitListCache(context)
                }
                viewModel.onStarToggled(itemDetail, itemIndex)
            }
        }

        bindColorItems(viewBinding)
    }

    private val pinClickListener = object : TapListener {
        override fun onDoubleTap(v: View) {
            // Unlike the thumb tap, onStarClicked is called first, even for anonymous users, and
            // starFlag is not checked, so every double tap by a non-anonymous user plays the
            // animation and clears the cache.
            viewModel.onStarClicked(itemDetail, itemIndex)
            if ((viewModel.anonymousUserState.value as Resource<Boolean>?)?.dataOrDefault(false) == true) {
                return
            }
            playPinAnimation(pinView)
            ClearCacheUtils.clearOutFitListCache(context)
        }

        override fun onSingleTap(v: View) {
        }
    }

    private fun playPinAnimation(pinAnimationView: LottieAnimationView) {
        // Skips the call while the animation is running, so it is not restarted.
        if (pinAnimationView.isAnimating) {
            return
        }
        pinAnimationView.playAnimation()
    }

    private fun bindColorItems(viewBinding: GalroLioBinding3) {
        // Runs only when a color list exists. Stale views are pruned only when sourceImage is
        // non-empty, and then each color gets a view that is either added or updated.
        itemDetail.availableColorItems?.also { colorItems ->
            itemDetail.run {
                sourceImage.let {
                    if (it.isNotEmpty()) {
                        // Remove color views whose tag no longer matches an available color
                        viewBinding.tagLayout.run {
                            // Tags are gathered first and the views removed afterwards, so
                            // removals do not shift the child indices being walked; children
                            // without a String tag are never removed.
                            val viewRemoveList = mutableListOf<String>()
                            for (i in 0 until childCount) {
                                (this[i].tag as? String).also { tag ->
                                    var matchesColorItem = false
                                    colorItems.forEach { colorDetailItem ->
                                        tag?.apply {
                                            if (colorDetailItem.imName == tag) {
                                                matchesColorItem = true
                                            }
                                        }
                                    }
                                    tag?.apply {
                                        if (!matchesColorItem) {
                                            viewRemoveList.add(tag)
                                        }
                                    }
                                }
                            }
                            viewRemoveList.forEach {
                                removeView(findViewWithTag<LinearLayout>(it))
                            }
                        }
                    }
                }
            }
            // If any one color has an empty colorChip, every color view is marked sold out.
            val isSoldOut = colorItems.any { it.colorChip.isEmpty() }
            colorItems.forEach { colorDetailItem ->
                val viewWithTag = viewBinding.tagLayout.findViewWithTag<LinearLayout>(colorDetailItem.imName)
                // No view tagged with this imName means the color is new to the layout, so a view
                // is inflated and appended; otherwise the existing binding is refreshed in place.
                if (viewWithTag == null) {
                    val colorItemEntity = DataBindingUtil.inflate<ColorItemBinding5>(LayoutInflater.from(context), R.layout.view_item_detail_color, null, false)
                    colorItemEntity.setSoldOut(isSoldOut)
                    // The color whose imName matches the shown item uses the Midtones style and
                    // all others use the Secondary style; the update branch below makes the same
                    // choice.
                    if (colorDetailItem.imName == itemDetail.imName) {
                        colorItemEntity.labelText.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
                    } else {
                        colorItemEntity.labelText.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)
                    }
                    colorItemEntity.setColorItems(colorDetailItem)
                    colorItemEntity.setItemDetail(itemDetail)
                    colorItemEntity.containerLayout.setOnClickListener {
                        // The clicked view's tag, not the captured colorDetailItem, picks the
                        // color sent to the view model, so a click whose tag matches no color does
                        // nothing.
                        colorItems.find { colorDetailItem ->
                            colorDetailItem.imName == it.tag
                        }?.let {
                            viewModel.triggerColorItems(it)
                        }
                    }
                    viewBinding.tagLayout.addView(colorItemEntity.root)
                } else {
                    // If the view has no data binding attached, nothing is updated.
                    val colorItemEntity = DataBindingUtil.getBinding<ColorItemBinding5>(viewWithTag)
                    colorItemEntity?.run {
                        setSoldOut(isSoldOut)
                        setItemDetail(itemDetail)
                        setColorItems(colorDetailItem)
                        if (colorDetailItem.imName == itemDetail.imName) {
                            labelText.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
                        } else {
                            labelText.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)
                        }
                    }
                }
            }
        }
    }
}
