/*
 * Shows one delete reason as a Groupie row. bind copies the Selection's text and select flag into
 * the view and sends taps to the view model's selectReason. The row's stable id is the selection's
 * id.
 */
package app.items

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.architecture.data.entities.Selection
import com.dorritor.circle.architecture.ui.setting.delete.DeleteReasonViewModel
import com.dorritor.circle.databinding.ItemDeleteReasonBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * One delete reason: its text, a mark while selected, and a tap that selects it.
 */
class DeleteReasonItem(
    private val selection: Selection,
    private val viewModel: DeleteReasonViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemDeleteReasonBinding>(selection.id.toLong()) {

    override fun bind(viewBinding: ItemDeleteReasonBinding, position: Int) {
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.deleteReasonTv.text = selection.value
        viewBinding.deleteReasonIcon.isSelected = selection.select
        viewBinding.parentView.setOnClickListener { viewModel.selectReason(selection) }
    }

    override fun getLayout(): Int = R.layout.item_delete_reason

    /**
     * Rows are compared by Selection equality. A row whose Selection no longer equals the old one
     * is rebound, even though its id stays the same.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is DeleteReasonItem && other.selection == selection
}
