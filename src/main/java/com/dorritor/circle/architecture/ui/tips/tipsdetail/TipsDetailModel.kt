/*
 * Holds the detail state of one tip; the counts and star flag are var and can be changed in place,
 * and the string getters recompute from them on each read.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import com.dorritor.circle.extension.roundNumber
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem

data class TipsDetailModel(
    val tipsId: Int,
    val tipsUser: TipsUser,
    val tipsCaption: TipsCaption,
    var commentCount: Long,
    var starCount: Long,
    var starFlag: Boolean,
    val privateFlag: Boolean,
    var tagCount: Int,
    val imageTags: MutableList<TipsDetailImageModel> = mutableListOf(),
    val tagList: MutableList<TaggedItem> = mutableListOf()
) {
    /**
     * Formatted through roundNumber on every read, so it follows later changes to starCount.
     */
    val starCountString: String
        get() = starCount.roundNumber()
    val commentCountString: String
        get() = commentCount.roundNumber()
    /**
     * Plain decimal text, not rounded like the two counts above.
     */
    val tagCountString: String
        get() = tagCount.toString()
}
