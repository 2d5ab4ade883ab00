/*
 * Groupie item that inflates the draft header layout with no bound data and makes it fill an
 * entire grid row.
 */
package app.draft

import app.databinding.PlainBindingBase
import com.fastretailing.renleria.R
import com.xwray.groupie.databinding.BindableItem

class PostDraftHeaderItem() : BindableItem<PlainBindingBase>() {
    override fun getLayout(): Int {
        return R.layout.item_post_draft_header
    }

    override fun bind(viewBinding: PlainBindingBase, position: Int) {
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }
}
