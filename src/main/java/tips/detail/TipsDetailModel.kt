/*
 * Detail data for one tip: author, caption, counters, star state and tag lists, with the counts
 * formatted for display.
 */
package tips.detail

import app.extensions.DisplayFormatter
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem

data class TipsDetailModel(
    val tipsId: Int,
    val tipsUser: TipsUser,
    val tipsCaption: TipsCaption,
    var commentCount: Long,
    var starCount: Long,
    var starFlag: Boolean,
    private val privateFlag: Boolean,
    var tagCount: Int,
    val imageTags: List<TaggedItem> = arrayListOf(),
    val tagList: List<TaggedItem> = arrayListOf()
) {
    /**
     * Computed on each read, so the text follows later changes to the mutable counters.
     */
    val commentCountText: String
        get() = DisplayFormatter.formatCount(commentCount)

    val starCountText: String
        get() = DisplayFormatter.formatCount(starCount)
}
