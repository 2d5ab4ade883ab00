package app.itemedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.model.parseOutfitGender
import app.viewmodel.PinController
import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData

class ItemDataViewModel(itemDataSyncDelegate: PinController) : ViewModel(), PinController by itemDataSyncDelegate {
    /**
     * -1 means no position has been assigned yet.
     */
    var itemPosition: Int = -1

    private val itemDataSource = MutableLiveData<ItemData>()
    val itemData: LiveData<ItemData> = itemDataSource

    private fun setItemData(data: ItemData) = itemDataSource.setValue(data)

    /**
     * A null detail still yields item data, with empty product id, name, colour code and category,
     * and null gender, colour name, size and guide image.
     */
    fun initData(detail: MatchItItemDetail?, position: Int) {
        val itemData = TagOutfitItemData(
            productId = detail?.productId ?: "",
            productName = detail?.productName ?: "",
            isPreDrawCircle = true,
            outfitGender = detail?.gender?.parseOutfitGender(),
            colorName = detail?.colorName,
            manualColorId = detail?.manualColorCode ?: "",
            s2SCategory = S2SCategory(detail?.categories?.firstOrNull() ?: "", ""),
            selectedIndex = position.toString(),
        ).apply {
            // size is set after construction because it is not a constructor parameter.
            size = detail?.size
        }
        setItemData(
            ItemData(
                tagOutfitItemData = itemData,
                isDisplayPredrawCircles = true,
                guideImage = detail?.sourceImage,
            )
        )
    }
}
