/*
 * Shows one album row in a Groupie list. It binds the album's display name, photo count and cover
 * image, styles the name as emphasized when the album is selected, and reports taps through the
 * callback given at construction. The album id is passed on as the item id, and the two comparison
 * methods let the list tell a changed selection from a different album.
 */
package com.dorritor.circle.architecture.ui.media

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item
import app.databinding.InfoBinding
import glide.generated.GlideRequestsHelper
import items.DataBindingItem
import com.bumptech.glide.Priority as ImagePriority
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions

class AlbumItem(
    private val albumModel: Album,
    private val onAlbumItemClick: (album: Album, position: Int) -> Unit,
) : DataBindingItem<InfoBinding>(albumModel.id.toLong()) {

    override fun getLayout() = R.layout.item_album

    override fun bind(viewBinding: InfoBinding, position: Int) = bindViews(viewBinding, position)

    /**
     * Two items match only when both wrap equal albums with equal selection flags. Any other item
     * type yields false, because the safe cast gives null.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return this.albumModel == (other as? AlbumItem)?.albumModel &&
                this.albumModel.isSelected == (other as? AlbumItem)?.albumModel?.isSelected
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        val otherAlbum = (other as? AlbumItem)?.albumModel
        return this.albumModel == otherAlbum && this.albumModel.id == otherAlbum?.id
    }

    private fun notifyAlbumClicked(position: Int) {
        onAlbumItemClick(albumModel, position)
    }

    /**
     * The click handler keeps the position given at bind time, so the reported position is only
     * refreshed by a later rebind.
     */
    private fun bindViews(viewBinding: InfoBinding, position: Int) {
        val options = GlideRequestOptions()
            .priority(ImagePriority.NORMAL)
            .placeholder(R.drawable.bg_item_gallery_place_holder)
            .centerCrop()
        // Only an explicit true selection gets the emphasis style; anything else falls to the
        // standard one.
        if (albumModel.isSelected == true) {
            viewBinding.albumName.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Emphasis_Primary)
        } else {
            viewBinding.albumName.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
        }
        viewBinding.albumName.text = albumModel.getDisplayName(viewBinding.root.context)
        viewBinding.albumCount.text = albumModel.count.toString()

        GlideRequestsHelper.getRequests(
            viewBinding.root.context
        )
            .asBitmap()
            .load(albumModel.coverPath)
            .apply(options)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(viewBinding.albumImage)

        // The listener is debounced, so a quick second tap on the row does not report the album
        // twice.
        viewBinding.root.onDebouncedClick { notifyAlbumClicked(position) }
    }
}
