/*
 * Shows gallery images in a grid of COLUMN_COUNT columns, sizing every cell from the screen width
 * and loading each bitmap through Glide at that cell size. A tap stores the tapped position as
 * selectedPosition, reports it through onImageClick and then rebinds every row, so only the
 * selected cell shows its ShimmerView. selectedPosition starts at -1, which matches no row, so no
 * cell is marked before the first tap.
 */
package app.gallery.picker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.extension.getScreenWidth
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.extension.onThrottledClick
import com.bumptech.glide.load.engine.DiskCacheStrategy
import glide.generated.GlideRequestsHelper
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class GalleryImageAdapter(
    private val images: List<GalleryImage>
) : RecyclerView.Adapter<GalleryImageAdapter.ImageViewHolder>() {
    var selectedPosition = -1
    var onImageClick: (Int) -> Unit = {}

    /**
     * Takes the two side margins and two decorations off the screen width and splits the rest
     * evenly, for example (1080 - 32 - 16) / 3 = 344; integer division drops any remainder.
     */
    private fun measureWidth(context: Context): Int {
        val screenWidth = context.getScreenWidth()
        val padding = context.dimen(R.dimen.editProfileBottomHorizontalMargin) * 2
        val decoration = context.dimen(R.dimen.albumDialogItemDecoration) * 2
        return (screenWidth - padding - decoration) / COLUMN_COUNT
    }

    fun getItemHeight(context: Context): Int {
        // The height is the width divided by 0.75, a 3:4 portrait cell: a width of 344 gives
        // 458.67, truncated to 458.
        return (measureWidth(context) / 0.75).toInt()
    }

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(images[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ImageViewHolder {
        val ui = ImageUi(measureWidth(parent.context), getItemHeight(parent.context))
        val view = ui.createView(AnkoContext.create(parent.context, parent, false))
        return ImageViewHolder(ui, view)
    }

    inner class ImageViewHolder(
        private val ui: ImageUi,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val imageOptions: RequestOptions

        init {
            // override makes Glide decode to the same width and height as the cell views, so a
            // bitmap is never larger than its cell.
            imageOptions = RequestOptions()
                .override(
                    measureWidth(itemView.context),
                    getItemHeight(itemView.context)
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.bg_item_gallery_place_holder)
                .centerCrop()

            // selectedPosition is set before the callback runs, so the callback already sees the
            // new value; notifyDataSetChanged then rebinds every row, which hides the previous
            // cell's shimmer.
            itemView.onThrottledClick(100) {
                selectedPosition = adapterPosition
                onImageClick(adapterPosition)
                notifyDataSetChanged()
            }
        }

        fun bind(galleryImage: GalleryImage, position: Int) {
            // INVISIBLE rather than GONE keeps the shimmer's space, so the cell layout never
            // shifts when the selection changes.
            ui.shimmerView.visibility = if (position == selectedPosition) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // The signature adds the image id to Glide's cache key, so a cached bitmap is reused
            // only when both the path and the id match.
            GlideRequestsHelper.getRequestsForView(itemView)
                .asBitmap()
                .load(galleryImage.imagePath)
                .apply(imageOptions)
                .transition(BitmapTransitionOptions.withCrossFade())
                .signature(ObjectKey(galleryImage.id))
                .into(ui.childImage)
        }
    }

    companion object {
        const val COLUMN_COUNT = 3
    }
}
