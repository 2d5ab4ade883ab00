/*
 * Shows a fixed "no users" row from its layout alone; binding sets nothing on the view, and the
 * row spans the full grid width.
 */
package searchsuggestion

import com.xwray.groupie.databinding.BindableItem
import app.databinding.SingleTextBinding2
import com.fastretailing.renleria.R

class NoUsersTabItem : BindableItem<SingleTextBinding2>(){

    override fun getLayout(): Int {
        return R.layout.item_text_search_suggestion_tab_no_users
    }

    override fun bind(viewBinding: SingleTextBinding2, position: Int) {
        bindItem(viewBinding,position)
    }

    /**
     * Returning spanCount makes the row fill every column.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    fun bindItem(viewBinding: SingleTextBinding2, position: Int) {

    }
}
