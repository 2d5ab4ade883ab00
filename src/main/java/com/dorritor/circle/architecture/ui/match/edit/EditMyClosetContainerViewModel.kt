/*
 * Builds the ItemData for the edit-closet container screen from a MatchItItemDetail and exposes it
 * as LiveData. initData maps the detail into a TagOutfitItemData, wraps it with the photo and
 * edit-colour flags, and publishes it. Sync members come from the delegated ItemDataSyncDelegate.
 */
package com.dorritor.circle.architecture.ui.match.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.data.entities.getOutfitGenderByTrackKeyForEditMyCloset
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData

import javax.inject.Inject

class EditMyClosetContainerViewModel @Inject constructor(itemDataSyncDelegate: ItemDataSyncDelegate) :
    ViewModel(), ItemDataSyncDelegate by itemDataSyncDelegate {

    /**
     * Mutable int tag that stays -1 until a caller assigns it.
     */
    var fragmentHashCode = -1

    private val _itemData = MutableLiveData<ItemData>()
    val itemData: LiveData<ItemData> = _itemData

    private fun setItemData(itemData: ItemData) {
        _itemData.value = itemData
    }

    /**
     * A null detail still publishes data: text fields become empty strings, gender, colour, size
     * and image become null, and category becomes an S2SCategory of two empty strings. An idItem
     * of 42 becomes "42".
     */
    fun initData(matchItItemDetail: MatchItItemDetail?, idItem: Int) {
        val data = TagOutfitItemData(
            brandName = matchItItemDetail?.brandName ?: "",
            itemName = matchItItemDetail?.productName ?: "",
            gender = matchItItemDetail?.gender?.getOutfitGenderByTrackKeyForEditMyCloset(),
            colorName = matchItItemDetail?.colorName,
            colorCode = matchItItemDetail?.manualColorCode ?: "",
            category = S2SCategory(matchItItemDetail?.categories?.firstOrNull() ?: "", ""),
            idItem = idItem.toString(),
        )
        // size is assigned after construction instead of being passed to the constructor.
        data.size = matchItItemDetail?.size
        val itemData = ItemData(
            isFromPhotos = true,
            shouldDisplayEditColor = true,
            tagItemData = data,
            srcOfImage = matchItItemDetail?.sourceImage
        )
        setItemData(itemData)
    }
}
