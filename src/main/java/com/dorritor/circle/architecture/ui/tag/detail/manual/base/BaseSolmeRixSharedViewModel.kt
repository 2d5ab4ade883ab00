/*
 * Holds the item being edited as LiveData, so every observer of itemData sees one current value.
 * initData builds a TagOutfitItemData from a possibly null MatchItItemDetail, wraps it in an
 * ItemData and publishes it through setItemData, which callers can also use directly to replace
 * the value.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.model.parseOutfitGender
import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData

class BaseSolmeRixSharedViewModel : ViewModel() {

    private val _itemData = MutableLiveData<ItemData>()
    val itemData: LiveData<ItemData> = _itemData

    /**
     * A null detail still publishes an item: brand, product and color code become empty strings,
     * while gender, color name and size stay null.
     */
    fun initData(matchItItemDetail: MatchItItemDetail?, idItem: Int) {
        val itemOutfit =
            TagOutfitItemData(
                brandName = matchItItemDetail?.brandName ?: "",
                productName = matchItItemDetail?.productName ?: "",
                gender = matchItItemDetail?.gender?.let { parseOutfitGender(it) },
                colorName = matchItItemDetail?.colorName,
                colorCode = matchItItemDetail?.manualColorCode ?: "",
                category = S2SCategory(matchItItemDetail?.categories?.firstOrNull() ?: "", ""),
                idMyCloset = idItem.toString(),
            ).apply {
                size = matchItItemDetail?.size
            }

        // The item id is kept only as the string idMyCloset.
        setItemData(
            ItemData(null, null, null, null, null, true, true, false, null, itemOutfit, matchItItemDetail?.sourceImage)
        )
    }

    fun setItemData(itemData: ItemData) {
        // setValue delivers synchronously and must be called on the main thread, or LiveData
        // throws.
        _itemData.setValue(itemData)
    }
}
