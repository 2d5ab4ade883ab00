/*
 * Placeholder row that only inflates the loading layout; its bind does nothing, so everything it
 * shows comes from the layout itself.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.xwray.groupie.databinding.BindableItem
import androidx.databinding.ViewDataBinding
import app.databinding.SimpleBinding
import com.fastretailing.renleria.R

class SolmeRixLoadingItem : BindableItem<ViewDataBinding>() {

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        bind(viewBinding as SimpleBinding, position)
    }

    override fun getLayout(): Int = R.layout.item_manual_tag_load

    fun bind(viewBinding: SimpleBinding, position: Int) {

    }
}
