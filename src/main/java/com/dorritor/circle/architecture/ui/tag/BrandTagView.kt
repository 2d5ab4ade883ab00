/*
 * Draws one brand tag on a crop overlay: a tag icon with a brand and product label that opens to
 * the right or left of an anchor point and above or below it. Callers store the anchor with
 * savePoint and saveVerticalDirection. showTagContainer then removes the view and re-adds it to
 * its CropOverlayView parent, with margins computed from that anchor. setTagItemViewModel must be
 * called before the label is tapped, and a tap does nothing until itemData is set.
 */
package com.dorritor.circle.architecture.ui.tag

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dorritor.circle.extension.getScreenWidth
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.extension.dpToPx
import com.dorritor.circle.architecture.ui.tag.cropper.CropOverlayView

class BrandTagView(
    context: Context,
    val direction: Direction,
    var addTagsName: String?,
    val isPostTips: Boolean
) : FrameLayout(context) {
    private var verticalDirection: Direction
    private var point: Point
    var tagInfoContainer: ViewGroup
    var brand: TextView
    var product: TextView
    var tagBtn: AppCompatImageButton
    var tagTextContainer: ViewGroup
    var itemData: ItemData? = null
    private lateinit var viewModel: TagItemViewModel
    var isTagged = false

    init {
        // Only RIGHT and LEFT inflate a layout; the label side picks which mirrored layout is
        // used.
        when (direction) {
            Direction.RIGHT -> LayoutInflater.from(context).inflate(R.layout.layout_tag_info_view_right, this, true)
            Direction.LEFT -> LayoutInflater.from(context).inflate(R.layout.layout_tag_info_view_left, this, true)
            Direction.TOP, Direction.BOTTOM -> {
            }
        }
        tagInfoContainer = findViewById(R.id.tag_info_container)
        tagTextContainer = findViewById(R.id.tagTextContainer)
        val layoutParams = tagInfoContainer.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // Caps the label at half the screen width less 16dp, e.g. a 1080px screen at 3x
            // density gives 540 - 48 = 492px.
            layoutParams.matchConstraintMaxWidth = context.getScreenWidth() / 2 - dpToPx(16)
            tagInfoContainer.layoutParams = layoutParams
        }
        brand = findViewById(R.id.brand_name)
        brand.text = addTagsName

        product = findViewById(R.id.product_name)
        tagBtn = findViewById(R.id.tag_icon)

        tagInfoContainer.setOnClickListener {
            itemData?.let { item ->
                viewModel.onTraceUserInteraction(if (isPostTips) "Tag_Item" else "AutoDetectTag_Item")
                viewModel.navigateToTagItemDetail(item)
            }
        }

        // Default
        verticalDirection = Direction.TOP
        point = Point()
    }

    fun savePoint(p: Point) {
        point = p
    }

    fun saveVerticalDirection(vd: Direction) {
        verticalDirection = vd
    }

    // Re-attaches this view to the crop overlay, anchored at the saved point.
    private fun readdView() {
        // Only acts when the parent is a CropOverlayView and the params are FrameLayout params;
        // otherwise the view stays where it is.
        val cropParent = parent as? CropOverlayView?
        val lParams = layoutParams as? LayoutParams
        if (cropParent != null && lParams != null) {
            cropParent.removeView(this)

            // tagPadding is half the dp_24 dimension, centring the icon on point.x; for RIGHT the
            // margin is measured from the parent's right edge, e.g. width 1000, x 600 and padding
            // 36 give rightMargin 364.
            val tagPadding = context.resources.getDimensionPixelSize(R.dimen.dp_24) / 2

            if (direction == Direction.RIGHT) {
                lParams.rightMargin = (cropParent.measuredWidth - point.x - tagPadding).toString().toInt()
                lParams.leftMargin = 0
            } else {
                lParams.leftMargin = (point.x - tagPadding).toString().toInt()
                lParams.rightMargin = 0
            }

            if (verticalDirection == Direction.TOP) {
                lParams.bottomMargin = 0
                // Centres the view vertically on point.y using its current height, e.g. y 400 and
                // height 80 give topMargin 360; a view not yet laid out has height 0, so its top
                // edge lands on the point.
                lParams.topMargin = point.y - height / 2
                if (direction == Direction.RIGHT) {
                    lParams.gravity = Gravity.TOP or Gravity.RIGHT
                } else {
                    lParams.gravity = Gravity.TOP or Gravity.LEFT
                }
            } else {
                lParams.topMargin = 0
                // Mirrors the TOP case from the bottom edge, e.g. parent height 1200, y 400 and
                // view height 80 give bottomMargin 760.
                lParams.bottomMargin = cropParent.measuredHeight - point.y - height / 2
                if (direction == Direction.RIGHT) {
                    lParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
                } else {
                    lParams.gravity = Gravity.BOTTOM or Gravity.LEFT
                }
            }

            cropParent.addView(this, lParams)
        }
    }

    fun hideTagContainer() {
        tagInfoContainer.visibility = INVISIBLE
        tagBtn.setImageResource(R.drawable.ic_image_tag_16)
    }

    fun showTagContainer() {
        tagInfoContainer.visibility = VISIBLE
        tagBtn.setImageResource(R.drawable.ic_image_tag_24)
        // Re-anchors because the visible label changes the view's size and so its margins.
        readdView()
    }

    fun setBrandName(brandName: String) {
        tagTextContainer.minimumHeight = context.resources.getDimensionPixelSize(R.dimen.spacing_50)
        // An empty name hides the brand line; the raised minimum height is not undone here.
        brand.isVisible = brandName.isNotEmpty()
        brand.text = brandName
    }

    fun setProductName(productName: String?) {
        if (!productName.isNullOrEmpty())
            tagTextContainer.minimumHeight = context.resources.getDimensionPixelSize(R.dimen.spacing_50)
        product.isVisible = !productName.isNullOrEmpty()
        // A null name hides the product line but leaves the old text in place.
        if (productName != null)
            product.text = productName
    }

    fun setProductNameFromTagItemDetail(productName: String?) {
        if (!productName.isNullOrEmpty())
            tagTextContainer.minimumHeight = context.resources.getDimensionPixelSize(R.dimen.spacing_50)
        product.isVisible = !productName.isNullOrEmpty()
        if (productName != null)
            product.text = productName
        // Hides the whole tag, then after 500 ms shows it again and re-anchors. The delay gives
        // the new text a layout pass before readdView reads the height.
        visibility = INVISIBLE
        hideTagContainer()
        postDelayed({
            showTagContainer()
            visibility = VISIBLE
            postInvalidate()
        }, 300 + 200)
    }

    fun setTagItemViewModel(tagItemViewModel: TagItemViewModel) {
        viewModel = tagItemViewModel
    }
}
