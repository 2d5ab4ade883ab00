/*
 * Supplies the paging list with the Groupie item for each state. These are a loading row, an
 * ErrorItem for empty or failed loads, and announcement rows bound to the shared view model. It
 * also supplies a spacer footer and an empty placeholder.
 */
package com.dorritor.circle.architecture.ui.notification.announcement

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.notification.activity.ActivityPagingItemFactory.DefaultItem
import com.dorritor.circle.architecture.ui.paging.ErrorItem
import com.dorritor.circle.architecture.ui.paging.PagingItemFactory
import com.dorritor.circle.architecture.ui.paging.PagingStatusEmpty
import com.dorritor.circle.architecture.ui.paging.PagingStatusFailure
import com.xwray.groupie.Item

class AnnouncementPagingItemFactory(
    private val viewModel: NotificationAnnouncementViewModel,
    contentSpanCount: Int
) : PagingItemFactory<AnnouncementBusinessModel> {

    override val spanCount: Int = contentSpanCount

    override fun createLoadingItem(): Item<*> = DefaultItem(R.layout.common_loading_layout)

    /**
     * status may be null, in which case icon, title and info all reach ErrorItem as null.
     */
    override fun createEmptyItem(status: PagingStatusEmpty?): Item<*> =
        ErrorItem(status?.icon, status?.title, status?.info)

    override fun createContentItem(content: AnnouncementBusinessModel): Item<*> =
        AnnouncementListBindItem(content, viewModel)



    override fun createContentFooter(): Item<*> =
        DefaultItem(R.layout.space_height_32)

    override fun createPlaceHolderItem(): Item<*> =
        DefaultItem(R.layout.view_empty)

    /**
     * Only the message is passed, and the other ErrorItem arguments keep their defaults.
     */
    override fun createFailureItem(status: PagingStatusFailure): Item<*> =
        ErrorItem(msg = status.msg)
}
