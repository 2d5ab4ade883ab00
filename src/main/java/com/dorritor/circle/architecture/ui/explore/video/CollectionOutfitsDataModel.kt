/*
 * Holds one page of an outfit collection: the collection's metadata and video details, the current
 * page number, whether more pages follow, and the outfit cards and video items for that page.
 */
package com.dorritor.circle.architecture.ui.explore.video

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

data class CollectionOutfitsDataModel(
    val idOutfitCollection: Int,
    val title: String = "",
    val key: String = "",
    val createdAt: Int,
    val updatedAt: Int,
    val thumbnailUrl: String = "",
    val outfitsTotalNumber: Int,
    val currentPageNumber: Int,
    val hasNextPage: Boolean,
    val outfitList: List<OutfitCardModel> = emptyList(),
    val videoUrl: String = "",
    val userNickName: String = "",
    val itemList: List<VideoItemUiModel> = emptyList()
)
