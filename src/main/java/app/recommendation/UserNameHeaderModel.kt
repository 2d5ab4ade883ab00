/*
 * Shows one header string in a Groupie data-binding row. The row id is the string's hashCode, and
 * two headers count as the same content when their strings are equal, so equal texts share an id.
 */
package app.recommendation

import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemRecommendationHeaderBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

internal class UserNameHeaderModel(private val userNameContent: String
) : BindableItem<ItemRecommendationHeaderBinding>(userNameContent.hashCode().toLong()) {

    override fun bind(viewBinding: ItemRecommendationHeaderBinding, position: Int) {
        viewBinding.subTitle.text = userNameContent
    }

    override fun getLayout(): Int {
        return R.layout.item_recommendation_header
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return ((other is UserNameHeaderModel) && (userNameContent == other.userNameContent))
    }
}
