/*
 * Maps the paging states of the photo list to Groupie items for a list with contentSpanCount
 * spans. Content that is a GalleryImage becomes a photo cell bound to the shared MediaViewModel,
 * and any other GalleryImageData becomes an empty layout. Placeholder and loading use plain
 * layouts, a failure shows its status message, and an empty list shows the no-photo text.
 */
package com.dorritor.circle.architecture.ui.media

import android.content.Context
import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.notification.activity.ActivityPagingItemFactory.DefaultItem
import com.dorritor.circle.architecture.ui.paging.EmptyBindingItem
import com.dorritor.circle.architecture.ui.paging.PagingItemFactory
import com.dorritor.circle.architecture.ui.paging.PagingStatusEmpty
import com.dorritor.circle.architecture.ui.paging.PagingStatusFailure
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.GalleryImageData
import com.xwray.groupie.Item

class GalleryImagePagingItemFactory(private val viewModel: MediaViewModel,
                                    private val context: Context,
                                    private val contentSpanCount: Int)
    : PagingItemFactory<GalleryImageData> {

    override fun getSpanCount(): Int {
        return contentSpanCount
    }

    override fun createContentItem(content: GalleryImageData): Item<*> {
        return when(content) {
            is GalleryImage -> {
                GalleryImageBindableItem(content, viewModel)
            }
            else -> {
                // Non-photo entries still need an item, so they get an empty view rather than
                // being skipped.
                DefaultItem(R.layout.view_empty)
            }
        }
    }

    override fun createPlaceHolderItem() = DefaultItem(R.layout.view_empty)

    override fun createLoadingItem() = DefaultItem(R.layout.common_loading_layout)

    override fun createFailureItem(status: PagingStatusFailure) = EmptyBindingItem(status.msg)

    override fun createEmptyItem(status: PagingStatusEmpty?): Item<*> {
        // The status, even when non-null, is ignored; the text always comes from a string
        // resource.
        return GalleryEmptyBindingItem(context.resources.getString(R.string.photoLibrary_noPhoto_text))
    }
}
