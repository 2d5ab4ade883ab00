/*
 * Binds one announcement model and its view model into the list row layout through data binding.
 * The model's id is the item's stable identity. Content equality decides whether the row must be
 * redrawn, and the new item's currentTime is passed on as the change payload.
 */
package announcement

import com.xwray.groupie.databinding.BindableItem
import app.databinding.CustomTextBinding
import com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel
import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementViewModel
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class AnnouncementItem(private val model: AnnouncementBusinessModel, private val viewModel: NotificationAnnouncementViewModel) : BindableItem<CustomTextBinding>(model.id.toLong()) {
    override fun getLayout(): Int {
        return R.layout.item_notification_announcement
    }

    override fun bind(viewBinding: CustomTextBinding, position: Int) {
        viewBinding.setAnnouncement(model)
        viewBinding.setAction(viewModel)
        viewBinding.setText(model.getFormattedContent(viewBinding.root.context))
        viewBinding.textView.setEllipsizeText(model.getFormattedTime(viewBinding.root.context))
        viewBinding.executePendingBindings()
    }

    /**
     * Casts without checking, so a ClassCastException is thrown if it is called with an item of
     * another type; the payload is the new model's currentTime, with which the row's refreshed
     * time is rebound.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return (newItem as AnnouncementItem).model.currentTime
    }

    /**
     * Rows with the same id but unequal models count as changed, which leads to getChangePayload.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is AnnouncementItem && model == other.model
    }
}
