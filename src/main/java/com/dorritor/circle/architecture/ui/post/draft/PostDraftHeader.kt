/*
 * A Groupie list item for the draft-list header: it inflates a fixed layout, binds no data, and
 * takes a full grid row.
 */
package com.dorritor.circle.architecture.ui.post.draft

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemPostDraftHeaderBinding
import com.xwray.groupie.databinding.BindableItem

class PostDraftHeader : BindableItem<ItemPostDraftHeaderBinding>() {

    override fun bind(viewBinding: ItemPostDraftHeaderBinding, position: Int) {
        //No binding
    }

    override fun getLayout(): Int {
        return R.layout.item_post_draft_header
    }

    /**
     * Returning spanCount makes the header fill every column, e.g. 4 of 4.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

}
