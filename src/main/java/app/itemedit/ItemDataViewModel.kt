package app.itemedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.model.parseOutfitGender
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData

class ItemDataViewModel(itemDataSyncDelegate: ItemDataSyncDelegate) : ViewModel(), ItemDataSyncDelegate by itemDataSyncDelegate {
    /**
     * -1 means no position has been assigned yet.
     */
    var itemPosition: Int = -1

    private val itemDataSource = MutableLiveData<ItemData>()
    val itemData: LiveData<ItemData> = itemDataSource

    private fun setItemData(data: ItemData) = itemDataSource.setValue(data)

    /**
     * A null detail still yields item data, with no item id, empty brand, name, colour code and
     * category, and null gender, colour name, size and image.
     */
    fun initData(detail: MatchItItemDetail?, position: Int) {
        itemPosition = position
        val itemData = TagOutfitItemData(
            idPfItem = detail?.idPfItem ?: 0,
            brandName = detail?.brandName ?: "",
            productName = detail?.productName ?: "",
            gender = detail?.gender?.let { parseOutfitGender(it) },
            colorName = detail?.colorName,
            colorCode = detail?.manualColorCode ?: "",
            category = S2SCategory(detail?.categories?.firstOrNull() ?: "", ""),
        ).apply {
            // size is set after construction because it is not a constructor parameter.
            size = detail?.size
        }
        // The item's own image is the crop shown for it.
        setItemData(
            ItemData(
                tagOutfitItemData = itemData,
                cropImageUrl = detail?.sourceImage,
            )
        )
    }
}
