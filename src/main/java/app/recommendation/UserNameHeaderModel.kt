package app.recommendation

import com.xwray.groupie.databinding.BindableItem
import app.databinding.DualTextBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

/**
 * Header row whose item id is the hash of its text.
 */
internal class UserNameHeaderModel(private val userNameContent: String
) : BindableItem<DualTextBinding>(userNameContent.hashCode()) {

    override fun bind(viewBinding: DualTextBinding, position: Int) {
        viewBinding.subtitleText.text = userNameContent
    }

    override fun getLayout(): Int {
        return R.layout.item_recommendation_header
    }

    /**
     * Headers count as having the same content when their text matches.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return ((other is UserNameHeaderModel) && (userNameContent == other.userNameContent))
    }
}
