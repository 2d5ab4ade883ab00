/*
 * Shows one album row: the title is styled by whether the album is selected, followed by the photo
 * count and a cover image loaded with Glide using a cross-fade. A click reports the album and the
 * position it was bound at. The diff treats a change in selection as a different item, not as
 * changed content.
 */
package com.dorritor.circle.architecture.ui.media

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.gallery.Album
import org.jetbrains.anko.sdk25.coroutines.onClick
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import databinding.ItemAlbumBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import v3.ImageRequestOptions

class AlbumBindableItem(
    private val albumModel: Album,
    private val onAlbumItemClick: (Album, Int) -> Unit
) : BindableItem<ItemAlbumBinding>(albumModel.id.toLong()) {

    override fun bind(viewBinding: ItemAlbumBinding, position: Int) {
        // With DiskCacheStrategy.NONE the cover is loaded from imagePath every time and not from
        // Glide's disk cache; the placeholder shows until the load finishes.
        val requestOption = ImageRequestOptions()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .placeholder(R.drawable.bg_item_gallery_place_holder)
            .centerCrop()

        viewBinding.titleView.setTextAppearance(
            if (albumModel.isSelected) {
                R.style.TextAppearance_RenleRia_Body1_Emphasis_Primary
            } else {
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            }
        )
        viewBinding.titleView.text = albumModel.displayName(viewBinding.root.context)
        viewBinding.countView.text = "${albumModel.count}"
        com.bumptech.glide.Glide.with(viewBinding.root.context)
            .asDrawable()
            .load(albumModel.imagePath)
            .apply(requestOption)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.imageView)

        viewBinding.root.onClick {
            // position is the value given to this bind, not one looked up when the click happens.
            onAlbumItemClick.invoke(albumModel, position)
        }
    }

    override fun getLayout() = R.layout.item_album

    /**
     * Albums that are equal but differ in isSelected count as different items, so the diff
     * replaces the row instead of rebinding it.
     */
    override fun isSameAs(other: Item<*>) =
        (other as? AlbumBindableItem)?.albumModel?.let {
            albumModel == it && albumModel.isSelected == it.isSelected
        } == true

    /**
     * An item of any other type gives null, which is not equal to true, so the result is false.
     */
    override fun hasSameContentAs(other: Item<*>) =
        (other as? AlbumBindableItem)?.albumModel?.let {
            albumModel == it && albumModel.id == it.id
        } == true

}
