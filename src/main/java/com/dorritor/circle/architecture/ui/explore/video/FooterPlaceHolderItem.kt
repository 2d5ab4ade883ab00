/*
 * A Groupie row that inflates footer_place_holder and sets nothing in bind, so every instance
 * looks the same.
 */
package com.dorritor.circle.architecture.ui.explore.video

import com.dorritor.circle.R
import com.dorritor.circle.databinding.FooterPlaceHolderBinding
import com.xwray.groupie.databinding.BindableItem

class FooterPlaceHolderItem : BindableItem<FooterPlaceHolderBinding>() {

    override fun bind(viewBinding: FooterPlaceHolderBinding, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.footer_place_holder
    }
}
