/*
 * Provides a Groupie list row for one RecommendationItem. It binds the item, the view model and
 * the lifecycle owner into the data-binding layout, then sets the height label by hand. The row id
 * comes from the item's hashCode, and hasSameContentAs compares items by equality, so a changed
 * item counts as new content.
 */
package com.dorritor.circle.architecture.ui.recommendation

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.response.RecommendationItem
import com.dorritor.circle.databinding.ItemRecommendationBinding
import com.dorritor.circle.extension.getHeightStringByHeight
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class RecommendationBindableItem(
    val recommendationItem: RecommendationItem,
    private val viewModel: RecommendationViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemRecommendationBinding>(recommendationItem.hashCode()) {
    override fun bind(viewBinding: ItemRecommendationBinding, position: Int) {
        viewBinding.viewmodel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.recommendationItem = recommendationItem
        // When the user has no stored unit, the height is formatted in the metric measurement
        // system.
        val systemUnit = recommendationItem.userApp.unit ?: MeasurementType.METRIC.measurementSystem
        // A null height gives an empty string, and getHeightStringByHeight is not called at all.
        val userHeight = if (recommendationItem.userApp.height != null) {
            getHeightStringByHeight(
                recommendationItem.userApp.height ?: 0,
                systemUnit,
                viewBinding.root.context.getString(MeasurementType.METRIC.unitNameRes)
            ).orEmpty()
        } else {
            ""
        }
        // With an empty user name the label holds the height alone. Otherwise it gets a " | "
        // separator in front; a null height then shows just " | ".
        if (recommendationItem.userApp.userName.isEmpty())
            viewBinding.userHeight.text = userHeight
        else
            viewBinding.userHeight.text = String.format(" | %s", userHeight)
    }

    override fun getLayout(): Int {
        return R.layout.item_recommendation
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Uses RecommendationItem equality, so two rows with equal items need no rebind during
        // diffing.
        return (other is RecommendationBindableItem && other.recommendationItem == this.recommendationItem)
    }
}
