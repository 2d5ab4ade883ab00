/*
 * Holds the editable draft of a tips post. Every field is a var with a default, so an empty draft
 * can be created and filled in step by step.
 */
package app.upload

import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.ui.tips.UploadItemData as PostUploadItemData

data class UploadData(
    var tipsTitle: String? = null,
    var tipsCaption: String? = null,
    var genderValue: Int = -1,
    var heightValue: Int = 0,
    var location: Location = Location("", "", false),
    var unit: Int? = null,
    var editTipsImageIds: MutableList<Int> = mutableListOf(),
    var imageSelectIndex: Int = -1,
    var postUploadItemDataList: List<PostUploadItemData> = mutableListOf(),
)
