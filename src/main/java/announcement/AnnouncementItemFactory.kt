/*
 * Supplies the paging list with items for each state (loading, end, empty, failure and content)
 * and sizes its grid by spanCount. Each content item shares the one view model passed in, so every
 * row reports its actions to the same place.
 */
package announcement

import app.ui.list.EmptyWithIconTextItem
import app.ui.list.GridSpanItem
import app.ui.list.ItemCreator
import app.ui.list.PagingStatusEmpty
import app.ui.list.PagingStatusFailure
import com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel
import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementViewModel
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class AnnouncementItemFactory(
    private val viewModel: NotificationAnnouncementViewModel,
    override val spanCount: Int
) : ItemCreator<AnnouncementBusinessModel> {
    override fun createLoadingItem(): Item<*> {
        return GridSpanItem(R.layout.common_loading_layout)
    }

    override fun createEndItem(): Item<*> {
        // The end of the list is shown as a fixed-height spacer layout, not a message.
        return GridSpanItem(R.layout.space_height_32)
    }

    /**
     * A null status still gives an empty item, with null icon, title and info.
     */
    override fun createEmptyItem(emptyStatus: PagingStatusEmpty?): Item<*> {
        return EmptyWithIconTextItem(emptyStatus?.icon, emptyStatus?.title, emptyStatus?.info)
    }

    /**
     * Only the failure message is shown, as the item's title.
     */
    override fun createStatusItem(failureStatus: PagingStatusFailure): Item<*> {
        return EmptyWithIconTextItem(title = failureStatus.msg)
    }

    override fun createContentItem(content: AnnouncementBusinessModel): Item<*> {
        return AnnouncementItem(content, viewModel)
    }
}
