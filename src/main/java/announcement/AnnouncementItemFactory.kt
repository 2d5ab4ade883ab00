package announcement

import app.ui.list.EmptyWithIconTextItem
import app.ui.list.GridSpanItem
import app.ui.list.ItemCreator
import app.ui.list.PagingStatusEmpty
import app.ui.list.PagingStatusFailure
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class AnnouncementItemFactory(
    private val viewModel: AnnouncementViewModel,
    private val spanCount: Int
) : ItemCreator<AnnouncementBusinessModel> {
    override fun createLoadingItem(): Item<*> {
        return GridSpanItem(R.layout.common_loading_layout)
    }

    override fun createFooterItem(): Item<*> {
        return GridSpanItem(R.layout.space_height_32)
    }

    /**
     * emptyStatus may be null, in which case the item is built with null icon, title and info.
     */
    override fun createEmptyItem(emptyStatus: PagingStatusEmpty?): Item<*> {
        return EmptyWithIconTextItem(emptyStatus?.icon, emptyStatus?.title, emptyStatus?.info)
    }

    /**
     * Failures reuse the empty layout, showing only the failure message.
     */
    override fun createFailureItem(failureStatus: PagingStatusFailure): Item<*> {
        return EmptyWithIconTextItem(title = failureStatus.message)
    }

    /**
     * The span count is fixed when the factory is constructed.
     */
    override fun getColumnCount(): Int {
        return spanCount
    }

    override fun createItem(content: AnnouncementBusinessModel): Item<*> {
        return AnnouncementItem(content, viewModel)
    }
}
