package announcement

import com.xwray.groupie.databinding.BindableItem
import app.databinding.CustomTextBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

/**
 * The announcement id is used as the stable item id.
 */
class AnnouncementItem(private val model: AnnouncementBusinessModel, private val viewModel: AnnouncementViewModel) : BindableItem<CustomTextBinding>(model.id.toLong()) {
    override fun getLayout(): Int {
        return R.layout.item_notification_announcement
    }

    override fun bind(viewBinding: CustomTextBinding, position: Int) {
        viewBinding.announcement = model
        viewBinding.action = viewModel
        // Both the title and the elapsed time depend on currentTime, so they change whenever it
        // changes.
        viewBinding.text = model.buildDisplayTitle(viewBinding.x().getContext())
        viewBinding.elapsedTimeText.setEllipsizeText(model.getElapsedText(viewBinding.x().getContext()))
        viewBinding.q()
    }

    /**
     * Returns only the new currentTime as the payload, since that is the field expected to change
     * between refreshes.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return (newItem as AnnouncementItem).model.currentTime
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Compares the full data model, so any changed field triggers a rebind.
        return other is AnnouncementItem && model == other.model
    }
}
