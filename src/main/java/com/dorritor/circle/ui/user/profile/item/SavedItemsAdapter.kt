/*
 * Builds each row in code as a vertical LinearLayout with a full-width image over two text lines,
 * and fills it from the items list it is given. It never changes that list, so its owner must
 * notify it of every change. The click listener is a no-op until one is set.
 */
package com.dorritor.circle.ui.user.profile.item

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorritor.circle.data.model.SimilarItem

/**
 * Rows of the saved-items tab: the item's picture, brand and product name; a tap hands the item
 * and its position to the click listener.
 */
class SavedItemsAdapter(private val items: List<SimilarItem>) :
    RecyclerView.Adapter<SavedItemsAdapter.ItemViewHolder>() {

    private var itemClickListener: (SimilarItem, Int) -> Unit = { _, _ -> }

    fun setItemClickListener(listener: (SimilarItem, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // adjustViewBounds lets the image's height follow the picture's aspect ratio inside the
        // wrap-content row.
        val image = ImageView(context).apply { adjustViewBounds = true }
        val brand = TextView(context)
        val product = TextView(context)
        row.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        row.addView(brand)
        row.addView(product)
        return ItemViewHolder(row, image, brand, product)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.brand.text = item.brandName
        holder.product.text = item.productName
        Glide.with(holder.image).load(item.sourceImageUrl).into(holder.image)
        // The position is read again at click time instead of being kept from the bind. A row
        // shifted by a later insert or removal then reports its current index, and NO_POSITION,
        // for a row being removed, is ignored.
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) itemClickListener(items[current], current)
        }
    }

    /**
     * Keeps the three child views so that binding needs no lookups.
     */
    class ItemViewHolder(
        row: LinearLayout,
        val image: ImageView,
        val brand: TextView,
        val product: TextView
    ) : RecyclerView.ViewHolder(row)
}
