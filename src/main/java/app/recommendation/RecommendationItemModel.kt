/*
 * Binds one RecommendationItem into a Groupie data-binding row. The layout receives the view
 * model, lifecycle owner and item, and bind builds the height text in code. The row id comes from
 * the item's hashCode, and item equality decides whether the content changed, so the list differ
 * sees an edited item as a changed or new row.
 */
package app.recommendation

import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemRecommendationBinding
import com.dorritor.circle.architecture.ui.recommendation.RecommendationViewModel
import app.util.DimensionUtils
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.response.RecommendationItem
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.xwray.groupie.Item

internal class RecommendationItemModel(val recommendationItem: RecommendationItem,
                                       private val viewModel: RecommendationViewModel,
                                       private val lifecycleOwner: LifecycleOwner,
                                       ) : BindableItem<ItemRecommendationBinding>(recommendationItem.hashCode().toLong()) {

    override fun bind(viewBinding: ItemRecommendationBinding, position: Int) {
        viewBinding.viewmodel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.recommendationItem = recommendationItem

        //Set value for height
        val heightUnit = recommendationItem.userApp.unit ?: MeasurementType.METRIC.measurementSystem
        // A null height gives an empty string. Otherwise DimensionUtils.formatHeight converts from
        // the user's unit, or the metric system when that is null, into the metric unit name read
        // from resources.
        val heightString = recommendationItem.userApp.height?.let { height ->
            val destUnit = MeasurementType.METRIC.unitNameRes
                .let { viewBinding.root.context.getString(it) }
            DimensionUtils.formatHeight(height, heightUnit, destUnit)
        } ?: ""

        // When there is a user name, the height gets a " | " prefix to separate it from the name;
        // without one, the bare height is shown.
        if(recommendationItem.userApp.userName.isEmpty()){
            viewBinding.userHeight.text = heightString
        } else {
            viewBinding.userHeight.text = " | $heightString"
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_recommendation
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return ((other is RecommendationItemModel) && (other.recommendationItem == recommendationItem))
    }
}
