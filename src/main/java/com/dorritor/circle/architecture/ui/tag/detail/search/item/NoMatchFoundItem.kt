/*
 * A list row that shows an optional message in the no-match layout; the title defaults to null and
 * is handed to the binding unchanged.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.item

import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import app.databinding.TextBinding2

class NoMatchFoundItem(private val title: String? = null) : BindableItem<TextBinding2>() {

    override fun bind(viewBinding: TextBinding2, position: Int) {
        viewBinding.setText(title)
    }

    override fun getLayout(): Int {
        return R.layout.view_no_match_found
    }
}
