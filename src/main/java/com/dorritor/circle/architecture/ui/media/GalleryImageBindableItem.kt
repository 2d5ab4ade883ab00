/*
 * Binds one photo cell and sends its gestures to the MediaViewModel. A debounced tap selects the
 * image. A long press enters long-click mode, opens the zoom and enables Next, and the matching
 * finger lift, seen by the touch listener, leaves that mode and reports the release. Groupie
 * compares items by image id and selection state, so only those changes rebind a cell.
 */
package com.dorritor.circle.architecture.ui.media

import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.signature.ObjectKey
import com.dorritor.circle.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.databinding.ItemGalleryImageBinding
import com.dorritor.circle.extension.onClickWithAvoidRapidAction
import com.dorritor.circle.ui.GlideApp
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class GalleryImageBindableItem(val data: GalleryImage, var viewModel: MediaViewModel) :
    BindableItem<ItemGalleryImageBinding>(data.hashCode().toLong()) {

    override fun getLayout() = R.layout.item_gallery_image

    override fun bind(viewBinding: ItemGalleryImageBinding, position: Int) {
        viewBinding.imageModel = data
        viewBinding.bgSelectRing.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        viewBinding.galleryImage.visibility = View.VISIBLE
        GlideApp.with(viewBinding.root)
            .load(data.getImagePath())
            .thumbnail(0.33f)
            .centerCrop()
            .signature(ObjectKey(data.id))
            .into(viewBinding.galleryImage)

        // Taps within 500 ms of the last one are dropped; a counted tap is traced before
        // selection.
        viewBinding.galleryCard.onClickWithAvoidRapidAction(500) {
            viewModel.onTraceUserInteraction(UBT_PHOTO_DETAIL)
            viewModel.onImageSelected(data, position)
        }

        viewBinding.galleryCard.setOnLongClickListener {
            // Stops the parent list from taking over the touch stream while the finger is held, so
            // the later ACTION_UP still reaches this cell's touch listener.
            viewBinding.root.parent.requestDisallowInterceptTouchEvent(true)
            viewModel.updateLongClickStatus(true)
            viewModel.onTraceUserInteraction(UBT_PHOTO_DETAIL, ActionType.LONG_TAP)
            viewModel.onImageLongClicked(data)
            viewModel.updateNextMenuStatus(true)
            // Consumes the long press, so no tap follows it.
            true
        }

        viewBinding.galleryCard.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Only a lift that ends a long press counts as a release; plain taps pass
                    // through untouched.
                    if (viewModel.inLongClickMode) {
                        viewModel.onImageLongClickReleased(data, position)
                        viewModel.updateLongClickStatus(false)
                    }
                }
            }
            // Returning false leaves the event to the click and long-click listeners.
            false
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        val otherModel = (other as? GalleryImageBindableItem)?.data
        // Only id and selection are compared, so a change in selection alone makes Groupie rebind
        // this cell.
        return otherModel != null && (data.id == otherModel.id && data.isSelected == otherModel.isSelected)
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Integer division: a span count of 6 gives each cell 2 spans, and a count of 4 gives 1.
        return spanCount / 3
    }
}
