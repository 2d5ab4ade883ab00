package com.dorritor.circle.architecture.ui.tag.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.ui.tag.BrandTagView
import com.dorritor.circle.architecture.ui.tag.Direction
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel
import com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger

/**
 * The view in the tag layouts that holds the image being tagged: the photo, and over it a
 * [CropOverlayView] with one [BrandTagView] per item of the tag screen's view model. On an outfit's
 * photo a drag marks a crop window: its part of the photo becomes a new item, handed to the view
 * model's [TagItemViewModel.getCroppedImage].
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val overlay = CropOverlayView(context)
    private var bitmap: Bitmap? = null
    private var tagItemViewModel: TagItemViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var isPostTips = false
    private var tagLimit = Int.MAX_VALUE
    private var postTipsAddTagsViewModel: PostTipsAddTagsViewModel? = null
    /** The crop window in the photo's pixels: the last rectangle marked, or null for the whole photo. */
    private var cropRect: Rect? = null
    /** The rectangle being dragged, in this view's coordinates. */
    private val dragRect = RectF()
    private var dragging = false
    private val windowPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setTagItemViewModel(viewModel: TagItemViewModel) {
        tagItemViewModel = viewModel
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    /** Places a tag for each item the screen lists, renames it when its item is tagged, removes deleted ones. */
    fun bindObservers() {
        val viewModel = tagItemViewModel ?: return
        val owner = lifecycleOwner ?: return
        viewModel.itemDataList.observe(owner, EventObserver { items ->
            items.filter { it.brandTagView == null }.forEach { addBrandTagView(viewModel, it) }
        })
        viewModel.updatedItemData.observe(owner, EventObserver { item ->
            item.tagOutfitItemData?.let { tagged ->
                item.brandTagView?.apply {
                    isTagged = true
                    itemData = item
                    setBrandName(tagged.brandName)
                    setProductNameFromTagItemDetail(tagged.productName)
                }
            }
        })
        viewModel.deleteBrandTagView.observe(owner, EventObserver { overlay.removeView(it) })
    }

    fun setImageUriAsync(uri: Uri) {
        Single.fromCallable { BitmapFactory.decodeFile(uri.path) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                bitmap = it
                imageView.setImageBitmap(it)
            }, { Logger.error(it) })
    }

    /** The photo is one of a tip's: its tags are tips tags, placed by the user (see [addTagBrand]). */
    fun setPostTips() {
        isPostTips = true
    }

    /** The most tags this photo takes; [addTagBrand] refuses more. */
    fun setTagLimit(limit: Int) {
        tagLimit = limit
    }

    /** The add-tags screen over all the tip's photos, whose tag count [addTagBrand] also checks. */
    fun setPostTipsAddTagsViewModel(viewModel: PostTipsAddTagsViewModel) {
        postTipsAddTagsViewModel = viewModel
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
    }

    fun hasTagBrandView(): Boolean = (0 until overlay.childCount).any { overlay.getChildAt(it) is BrandTagView }

    /** Takes off the tags not yet given an item, with their entries in the screen's list. */
    fun removeUnTagBrandTagView() {
        (0 until overlay.childCount).map { overlay.getChildAt(it) }.filterIsInstance<BrandTagView>()
            .filter { !it.isTagged }
            .forEach { tag ->
                overlay.removeView(tag)
                tagItemViewModel?.itemDataListHolder?.removeAll { it.brandTagView == tag }
            }
    }

    /**
     * Places a new tag, not yet given an item, in the middle of the photo; tapping it opens the item
     * search. Past this photo's limit, or the tip's 50 tags, the screen shows its limit toast instead.
     */
    fun addTagBrand() {
        val viewModel = tagItemViewModel ?: return
        if (viewModel.itemDataListHolder.size >= tagLimit) {
            viewModel.showTagItemMaxLimitToast()
            return
        }
        postTipsAddTagsViewModel?.let { tips ->
            if (tips.tagItemList.values.sumOf { it.size } >= 50) {
                tips.showAllTagItemMaxLimitToast()
                return
            }
        }
        val item = ItemData(isManualCrop = true, isSelected = true)
        viewModel.itemDataListHolder.add(item)
        addBrandTagView(viewModel, item)
    }

    /** The part of the photo inside the crop window (the whole photo before a window is marked). */
    fun getCroppedImage(): Bitmap? = bitmap?.let {
        val rect = cropRect ?: Rect(0, 0, it.width, it.height)
        Bitmap.createBitmap(it, rect.left, rect.top, rect.width(), rect.height())
    }

    /**
     * A drag over an outfit's photo marks a crop window from where it starts to where it ends; the
     * marked part becomes a new item, selected, with its tag on the window's centre.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val viewModel = tagItemViewModel
        val photo = bitmap
        if (isPostTips || viewModel == null || photo == null) return super.onTouchEvent(event)
        val x = event.x.coerceIn(0f, width.toFloat())
        val y = event.y.coerceIn(0f, height.toFloat())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragRect.set(x, y, x, y)
                dragging = true
            }
            MotionEvent.ACTION_MOVE -> {
                dragRect.right = x
                dragRect.bottom = y
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                dragRect.right = x
                dragRect.bottom = y
                dragRect.sort()
                val rect = Rect(
                    (dragRect.left * photo.width / width).toInt(),
                    (dragRect.top * photo.height / height).toInt(),
                    (dragRect.right * photo.width / width).toInt(),
                    (dragRect.bottom * photo.height / height).toInt()
                )
                invalidate()
                if (rect.isEmpty) return true
                cropRect = rect
                val item = ItemData(
                    rect = rect,
                    center = Point(rect.left, rect.top),
                    originImagePoint = Point(photo.width, photo.height),
                    isManualCrop = true,
                    isSelected = true
                )
                addBrandTagView(viewModel, item)
                viewModel.getCroppedImage(item)
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                invalidate()
            }
        }
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (dragging) canvas.drawRect(dragRect, windowPaint)
    }

    private fun addBrandTagView(viewModel: TagItemViewModel, item: ItemData) {
        // the item's rectangle is in the photo's pixels; the tag goes on its centre, scaled to this view
        val photoWidth = item.originImagePoint?.x?.takeIf { it > 0 } ?: bitmap?.width ?: width
        val photoHeight = item.originImagePoint?.y?.takeIf { it > 0 } ?: bitmap?.height ?: height
        val rect = item.rect
        val x = if (rect == null || photoWidth <= 0) width / 2 else rect.centerX() * width / photoWidth
        val y = if (rect == null || photoHeight <= 0) height / 2 else rect.centerY() * height / photoHeight
        val tag = BrandTagView(
            context,
            if (x < width / 2) Direction.LEFT else Direction.RIGHT,
            item.tagOutfitItemData?.brandName,
            isPostTips
        )
        tag.setTagItemViewModel(viewModel)
        tag.itemData = item
        tag.savePoint(Point(x, y))
        tag.saveVerticalDirection(if (y < height / 2) Direction.TOP else Direction.BOTTOM)
        item.brandTagView = tag
        overlay.addView(tag, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // showing the tag lays it out at its point; it then stays closed until its item is selected
        tag.showTagContainer()
        if (!item.isSelected) tag.hideTagContainer()
    }
}
