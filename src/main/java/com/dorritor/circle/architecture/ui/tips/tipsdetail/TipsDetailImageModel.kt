/*
 * Holds one tip image: its id, URL, width, height and a mutable list of tags that starts empty.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem

data class TipsDetailImageModel(
    val tipsImageId: Int,
    val tipsImageUrl: String,
    val tipsWidth: Int,
    val tipsHeight: Int,
    val tipsImageTags: MutableList<TaggedItem> = mutableListOf()
)
