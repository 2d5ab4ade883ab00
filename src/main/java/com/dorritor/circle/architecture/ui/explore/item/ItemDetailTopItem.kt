/*
 * Renders the top block of an item detail screen as a Groupie list row bound to a data-binding
 * layout. The bind step hands the layout the item, the view model, the video service and the
 * lifecycle owner, then builds the styled size line and loads the main image with a tap listener.
 * It also keeps a row of color chips in step with the item's available colors. Pin taps and image
 * double taps both go to the view model, and signed-in users get a Lottie animation and a
 * vibration as feedback.
 */
package com.dorritor.circle.architecture.ui.explore.item

import itemdetail.ItemDetailViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.dorritor.circle.R
import com.dorritor.circle.architecture.common.successOr
import com.dorritor.circle.architecture.extension.setImage
import com.dorritor.circle.architecture.ui.video.VideoService
import com.dorritor.circle.data.model.ItemDetail
import com.dorritor.circle.databinding.ItemItemDetailTopBinding
import com.dorritor.circle.databinding.ViewItemDetailColorBinding
import com.dorritor.circle.ui.base.widget.zoomimage.TapListener
import com.dorritor.circle.util.VibratorUtils
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Listeners are set again on every bind, so a recycled view always acts on this instance's
 * itemDetail and idPfItem.
 */
@SuppressLint("ClickableViewAccessibility")
class ItemDetailTopItem(
    private val context: Context,
    private val idPfItem: Int,
    val itemDetail: ItemDetail,
    private val viewModel: ItemDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val videoService: VideoService
) : BindableItem<ItemItemDetailTopBinding>() {


    /**
     * Set in bind so that the click and double-tap handlers, which live outside bind, can animate
     * it; both rely on bind having run first.
     */
    private lateinit var pinView: LottieAnimationView

    override fun bind(viewBinding: ItemItemDetailTopBinding, position: Int) {

        pinView = viewBinding.pinView

        viewBinding.outfit = itemDetail
        viewBinding.viewModel = viewModel
        viewBinding.idPFItem = idPfItem
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.videoManager = videoService

        // A click does nothing when imName is null.
        viewBinding.layoutVideoIndicator.setOnClickListener {
            itemDetail.imName?.let { it ->
                viewModel.onVideoClicked(videoService.getItemRelatedVideo(it)!!)
            }
        }
        val subtitleSize: String =
            viewBinding.sizeContent.context.resources.getString(R.string.shared_subtitle_size)
        // Label and sizes form one string so that two spans can split it: for a label of length 4
        // and sizes S and M, the text is the label plus ": S; M", the bold span covers indices 0
        // to 4 and the regular span covers 4 to 10.
        val sizeText: String = subtitleSize + ": " + itemDetail.sizes?.joinToString("; ")
        val spanText = SpannableString(sizeText)
        spanText.setSpan(
            TextAppearanceSpan(
                viewBinding.root.context,
                R.style.TextAppearance_RenleRia_Body1_Midtones_Primary_Bold
            ),
            0, subtitleSize.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            TextAppearanceSpan(
                viewBinding.root.context,
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            ),
            subtitleSize.length, sizeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.sizeContent.text = spanText
        viewBinding.itemDetailImage.setImage(
            context,
            itemDetail.sourceImage,
            tapListener,
            viewBinding.itemDetailImage
        )
        // Anonymous users only get the login prompt. The animation and the vibration play only
        // while starFlag is false, but onPinClick runs in either case.
        viewBinding.pin.setOnClickListener {
            if (viewModel.isAnonymousUser().value?.successOr(false) == true) {
                viewModel.showLoginPromptBlock()
                return@setOnClickListener
            }
            if (!itemDetail.starFlag) {
                animatePinButton(pinView)
                VibratorUtils.vibratorWaveForm(context)
            }
            viewModel.onPinClick(itemDetail, idPfItem)
        }
        initColorUI(viewBinding)
    }

    private val tapListener: TapListener = object : TapListener {
        override fun onSingleTap(v: View) {
        }

        // Unlike the click path, the view model gets the double tap before the anonymous check,
        // and the feedback plays whatever starFlag is.
        override fun onDoubleTap(v: View) {
            viewModel.onPinByDoubleTap(itemDetail, idPfItem)
            if (viewModel.isAnonymousUser().value?.successOr(false) == true) return
            animatePinButton(pinView)
            VibratorUtils.vibratorWaveForm(context)
        }
    }

    /**
     * Any two top items count as the same row, so a new one takes the old one's place instead of
     * being inserted.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemDetailTopItem
    }

    /**
     * Content counts as unchanged while sourceImage matches, so differences only in other fields,
     * such as starFlag, do not count as a content change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is ItemDetailTopItem)
            return other.itemDetail.sourceImage == itemDetail.sourceImage
        return false
    }

    override fun getLayout(): Int {
        return R.layout.item_item_detail_top
    }

    /**
     * Reconciles the chips already in expandedColor with availableColorItems by tag rather than
     * clearing them, because the container keeps its children across rebinds; it returns at once
     * when the list is null. Example: with chips tagged A, B and C and available items A, C and D,
     * chip B is removed, A and C are rebound, and D is inflated and added last.
     */
    private fun initColorUI(viewBinding: ItemItemDetailTopBinding) {
        itemDetail.availableColorItems ?: return
        // Stale chips are removed only when sourceImage is not empty.
        if (itemDetail.sourceImage.isNotEmpty()) {
            val existedColorItemTags = arrayListOf<String>()
            for (i in 0 until viewBinding.expandedColor.childCount) {
                val tag: String? = viewBinding.expandedColor[i].tag as? String
                var isStillInAvailableColors = false
                itemDetail.availableColorItems.forEach {
                    if (tag != null && it.imName == tag) {
                        isStillInAvailableColors = true
                    }
                }
                if (!isStillInAvailableColors && tag != null) {
                    existedColorItemTags.add(tag)
                }
            }
            // Tags are collected first and views removed afterwards, because removing inside the
            // index loop would shift the children and skip some.
            existedColorItemTags.forEach { tag ->
                viewBinding.expandedColor.removeView(
                    viewBinding.expandedColor.findViewWithTag(
                        tag
                    )
                )
            }
        }
        // A single empty colorChip sets this flag on every chip, new or updated.
        val isEmptyColor =
            itemDetail.availableColorItems.any { it.colorChip.isEmpty() }
        itemDetail.availableColorItems.forEach { availableColorItem ->
            val colorItem: LinearLayout? =
                viewBinding.expandedColor.findViewWithTag(availableColorItem.imName)
            if (colorItem == null) {
                // add
                val binding = DataBindingUtil.inflate<ViewItemDetailColorBinding>(
                    LayoutInflater.from(context),
                    R.layout.view_item_detail_color,
                    null,
                    false
                )
                binding.hasEmptyColorChip = isEmptyColor
                // The chip for the item being shown gets the Midtones primary style and all others
                // get the secondary one; the update branch repeats this because a reused chip may
                // have been the current one before.
                if (availableColorItem.imName == itemDetail.imName) {
                    binding.sizeTv.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
                } else {
                    binding.sizeTv.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)
                }
                binding.availableColorItem = availableColorItem
                binding.itemDetail = itemDetail
                // The lookup matches on the chip root's tag, so a click does nothing when no
                // available item's imName equals it.
                binding.circleRootView.setOnClickListener {
                    itemDetail.availableColorItems.find { if (it.imName == binding.circleRootView.tag) true else false }
                        ?.let {
                            viewModel.colorClick(it)
                        }
                }
                viewBinding.expandedColor.addView(binding.root)
            } else {
                // update
                val binding: ViewItemDetailColorBinding? =
                    DataBindingUtil.getBinding(colorItem)
                binding?.hasEmptyColorChip = isEmptyColor
                binding?.itemDetail = itemDetail
                binding?.availableColorItem = availableColorItem
                if (availableColorItem.imName == itemDetail.imName) {
                    binding?.sizeTv?.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
                } else {
                    binding?.sizeTv?.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)
                }
            }
        }
    }

    /**
     * While an animation runs, this returns early so repeated taps do not restart it.
     */
    private fun animatePinButton(v: LottieAnimationView) {
        if (v.isAnimating) {
            return
        }
        v.playAnimation()
    }
}
