/*
 * Holds mutable tip upload state, and PostTipsViewModel writes postUploadItemDataList and
 * tipsTitle in place through its uploadData reference.
 */
package com.dorritor.circle.architecture.ui.tips

import com.dorritor.circle.architecture.data.entities.Location

/**
 * All fields have defaults, so UploadData() gives a blank draft.
 */
data class UploadData(
    var tipsTitle: String? = null,
    var tipsCaption: String? = null,
    var genderValue: Int = -1,
    var heightValue: Int = 0,
    var location: Location = Location("", "", false),
    var unit: Int? = null,
    var editTipsImageIds: MutableList<Int> = mutableListOf(),
    var imageSelectIndex: Int = -1,
    var postUploadItemDataList: List<UploadItemData> = mutableListOf()
)
