/*
 * Supplies a static header row for a Groupie list. It only names its layout, and bind leaves the
 * inflated views unchanged.
 */
package soldador

import adapter.BindingItem
import app.databinding.CaptionBinding3
import com.fastretailing.renleria.R

class SoldaDorTitleHeaderItem : BindingItem<CaptionBinding3>() {

    override fun getLayout(): Int {
        return R.layout.item_suggest_tips_title_header
    }

    override fun bind(viewBinding: CaptionBinding3, position: Int) {
        // Static header layout; nothing to bind.
    }
}
