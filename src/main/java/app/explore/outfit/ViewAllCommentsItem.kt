/*
 * A Groupie data-binding row for the "view all comments" link. On each bind it hands the layout
 * the shared view model and the comment count, and underlines the text view.
 */
package app.explore.outfit

import android.graphics.Paint
import app.databinding.ExploreGalroLioBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class ViewAllCommentsItem(
    private val count: Int,
    private val vm: ExploreGalroLioViewModel,
) : BindableItem<ExploreGalroLioBinding>() {

    private fun renderBinding(
        viewBinding: ExploreGalroLioBinding,
        position: Int,
    ) {
        viewBinding.viewModel = vm
        // The count goes into the binding's position variable; the adapter position argument is
        // unused. For example, count 12 at adapter position 4 sets position to 12.
        viewBinding.position = count
        // OR-ing the underline flag keeps the existing paint flags and repeats harmlessly when a
        // recycled view is bound again.
        viewBinding.text.setPaintFlags(viewBinding.text.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        viewBinding.executePendingBindings()
    }

    override fun bind(viewBinding: ExploreGalroLioBinding, position: Int) {
        renderBinding(viewBinding, position)
    }

    override fun getLayout(): Int {
        return R.layout.outfit_comments_view_all_item
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Content matches another ViewAllCommentsItem only when the count is the same, so a new
        // count causes a rebind.
        return other is ViewAllCommentsItem && other.count == count
    }

    /**
     * Every instance matches any other as the same row, so a new count updates that row in place.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ViewAllCommentsItem
    }
}
