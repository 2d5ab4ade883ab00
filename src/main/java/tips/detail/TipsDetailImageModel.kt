/*
 * One image of a tip with its id, URL, size and tagged items, defaulting to none.
 */
package tips.detail

import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem

data class TipsDetailImageModel(
    val tipsImageId: Int,
    val tipsImageUrl: String,
    val tipsWidth: Int,
    val tipsHeight: Int,
    val tipsImageTags: List<TaggedItem> = arrayListOf()
)
