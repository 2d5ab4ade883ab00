/*
 * Spacer row whose height comes from a dimension resource at bind time. The resource id also
 * serves as the Groupie item id, so spacers with the same dimension count as the same item.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.xwray.groupie.databinding.BindableItem
import androidx.databinding.ViewDataBinding
import app.databinding.SingleViewBinding
import com.fastretailing.renleria.R

class SolmeRixLineItem(
    private val lineResId: Int
) : BindableItem<ViewDataBinding>(lineResId.toLong()) {
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        bind(viewBinding as SingleViewBinding, position)
    }

    override fun getLayout(): Int = R.layout.item_manual_tag_line

    fun bind(viewBinding: SingleViewBinding, position: Int) {
        viewBinding.apply {
            rootView.layoutParams.height = root.resources.getDimensionPixelSize(lineResId)
        }
    }
}
