/*
 * Empty-state list row that binds an optional icon and two texts into ImageTextBinding2 for the
 * view_empty_with_icon_text layout; bind simply delegates to the public bindViews.
 */
package app.ui.list

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.databinding.ImageTextBinding2
import com.fastretailing.renleria.R
import com.xwray.groupie.databinding.BindableItem

class EmptyWithIconTextItem(
    @DrawableRes private val iconRes: Int? = null,
    private val title: String? = "",
    private val info: String? = ""
) : BindableItem<ImageTextBinding2>() {

    override fun bind(viewBinding: ImageTextBinding2, position: Int) {
        bindViews(viewBinding, position)
    }

    fun bindViews(viewBinding: ImageTextBinding2, position: Int) {
        // A null iconRes skips the placeholder call, leaving whatever drawable the binding already
        // holds.
        iconRes?.let {
            val drawable = ResourcesCompat.getDrawable(viewBinding.root.resources, it, null)
            viewBinding.setPlaceholderDrawable(drawable)
        }

        // The title fills the secondary text slot and info the primary one.
        viewBinding.setSecondaryText(title)
        viewBinding.setPrimaryText(info)
    }

    override fun getLayout(): Int {
        return R.layout.view_empty_with_icon_text
    }
}
