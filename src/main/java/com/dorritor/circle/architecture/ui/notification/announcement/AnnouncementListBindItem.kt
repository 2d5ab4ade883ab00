/*
 * Binds one announcement to a Groupie data-binding row and tells the adapter how to diff rows. The
 * row's stable id comes from the model's id, content equality comes from the data class's equals,
 * and a change payload carries the new currentTime.
 */
package com.dorritor.circle.architecture.ui.notification.announcement

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemNotificationAnnouncementBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Int.hashCode returns the int itself, so announcement id 42 becomes item id 42L.
 */
class AnnouncementListBindItem(
    val announcementBusinessModel: AnnouncementBusinessModel,
    private val viewModel: NotificationAnnouncementViewModel
) : BindableItem<ItemNotificationAnnouncementBinding>(announcementBusinessModel.id.hashCode().toLong()) {
    override fun getLayout() = R.layout.item_notification_announcement

    override fun bind(viewBinding: ItemNotificationAnnouncementBinding, position: Int) {
        with(viewBinding) {
            announcement = announcementBusinessModel
            this.viewModel = this@AnnouncementListBindItem.viewModel
            val context = root.context
            description = announcementBusinessModel.getFormattedContent(context)
            tvNotificationAnnouncementItemTitle.setEllipsizeText(
                announcementBusinessModel.getFormattedTime(context)
            )
            // Applies the variables set above immediately instead of on the next frame.
            executePendingBindings()
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        var isSame = false
        if (other is AnnouncementListBindItem) {
            // Data-class equality compares all eight fields, so a changed currentTime alone marks
            // the row as changed.
            isSame = announcementBusinessModel == other.announcementBusinessModel
        }
        return isSame
    }

    override fun getChangePayload(newItem: Item<*>): Any? = (newItem as AnnouncementListBindItem).announcementBusinessModel.currentTime
}
