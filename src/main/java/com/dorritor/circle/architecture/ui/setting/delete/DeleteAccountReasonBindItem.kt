/*
 * A Groupie list row for one deletion reason. It binds a Selection, the shared
 * DeleteReasonViewModel and a lifecycle owner into item_delete_reason, and sets the text style
 * from the selected state. Diffing uses ids derived from selection.order and compares content
 * through Selection equality.
 */
package com.dorritor.circle.architecture.ui.setting.delete

import androidx.lifecycle.LifecycleOwner

import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.Selection
import com.dorritor.circle.databinding.ItemDeleteReasonBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The id is selection.order.hashCode(), so rows with equal order share an id and are treated as
 * the same item.
 */
class DeleteAccountReasonBindItem constructor(
    val selection: Selection,
    private val viewModel: DeleteReasonViewModel,
    private val lifecycleOwner: LifecycleOwner
    ) :
    BindableItem<ItemDeleteReasonBinding>(selection.order.hashCode().toLong()) {
    override fun bind(viewBinding: ItemDeleteReasonBinding, position: Int) {
        // The style is the primary one when selected and the secondary one otherwise. The code
        // sets it directly rather than through binding.
        viewBinding.deleteReasonTv.setTextAppearance(
            if (selection.select)
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            else R.style.TextAppearance_RenleRia_Body1_Standard_Secondary
        )

        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.selection = selection

    }

    /**
     * If any Selection field differs, including select, the row counts as changed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is DeleteAccountReasonBindItem &&
            selection == other.selection

    /**
     * newItem must be a DeleteAccountReasonBindItem, or the cast throws. The payload carries only
     * the new select flag.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return (newItem as DeleteAccountReasonBindItem).selection.select
    }

    override fun getLayout(): Int = R.layout.item_delete_reason
}
