/*
 * Shows a Groupie empty-state row with the title hidden and msg as its text; msg may be null.
 */
package com.dorritor.circle.architecture.ui.media

import android.view.View
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ViewEmptyWithInfoBinding
import com.xwray.groupie.databinding.BindableItem

class GalleryEmptyBindingItem(private val msg: String? = null)
    : BindableItem<ViewEmptyWithInfoBinding>() {

    override fun bind(viewBinding: ViewEmptyWithInfoBinding, position: Int) {
        viewBinding.tvTitle.visibility = View.GONE
        viewBinding.msg = msg
    }

    override fun getLayout(): Int {
        return R.layout.view_empty_with_info
    }
}
