/*
 * Groupie row for one announcement option that shows the option's name and its type's icon. Its id
 * is the name's hash. Tapping the row asks the AnnouncementDetailViewModel to move to the page
 * given by the option type's value.
 */
package announcement.option

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ItemImageTextBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementOptionType
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementDetailViewModel
import com.xwray.groupie.Item
import groupie.BindableItem

class OptionItem(private val optionType: AnnouncementOptionType,
                 private val optionName: String,
                 private val viewModel: AnnouncementDetailViewModel) :
        BindableItem<ViewDataBinding>(optionName.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.item_announcement_option_content_item

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast assumes the content layout inflates to an ItemImageTextBinding; any other
        // binding class makes it throw ClassCastException.
        bindContent(viewBinding as ItemImageTextBinding, position)
    }

    fun bindContent(viewBinding: ItemImageTextBinding, position: Int) {
        with(viewBinding) {
            textView.text = optionName
            imageView.setBackgroundResource(optionType.icon)

            // Inside with, this is the binding, so the item is named explicitly. Each bind sets a
            // new listener, which replaces the one from the row's previous bind.
            root.setOnClickListener { this@OptionItem.onOptionClicked(it) }
        }
    }

    private fun onOptionClicked(v: View) {
        viewModel.setPage(optionType.value)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only the name is compared, the same field the id is derived from, so a change of type
        // alone does not count as a content change.
        return other is OptionItem && optionName == other.optionName
    }

}
