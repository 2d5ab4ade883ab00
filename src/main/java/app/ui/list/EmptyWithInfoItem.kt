/*
 * Empty-state list row that binds two optional strings into DualTextBinding2 for the
 * view_empty_with_info layout.
 */
package app.ui.list

import app.databinding.DualTextBinding2
import com.fastretailing.renleria.R
import com.xwray.groupie.databinding.BindableItem

class EmptyWithInfoItem(
    private val title: String? = null,
    private val info: String? = null
) : BindableItem<DualTextBinding2>() {

    override fun bind(viewBinding: DualTextBinding2, position: Int) {
        bindViews(viewBinding, position)
    }

    fun bindViews(viewBinding: DualTextBinding2, position: Int) {
        // The title fills the subtitle slot and info the title slot.
        viewBinding.setSubtitle(title)
        viewBinding.setTitle(info)
    }

    override fun getLayout(): Int {
        return R.layout.view_empty_with_info
    }
}
