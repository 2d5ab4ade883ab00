/*
 * Main outfit detail entry, bundling the image, the author, the caption, star and comment counts,
 * and optional tagged items. The count getters turn the numbers into display strings. Star state
 * and counts are mutable, while the comment count is fixed.
 */
package com.dorritor.circle.ui.explore.detail.businessmodel

import androidx.databinding.ObservableBoolean
import com.dorritor.circle.data.model.TagOutfitBox
import app.extensions.DisplayFormatter.formatCount

data class OutfitBusinessModel(val userId: Int = -1, val outfitId: Int, val outfitImage: OutfitImage,
                              var user: User, var caption: Caption, var stared: Boolean = false,
                              var starCount: Long, val commentCount: Long, var taggedItems: MutableList<TaggedItem>? = null,
                              val isOwn: Boolean = false, var hasLoadImg: Boolean = false, var isAllowDoubleClick: Boolean = false,
                              var postTag: String? = null, var hideComment: Boolean = true,  var hideStar: Boolean = true) : OutfitData {
  var tagOutfitBoxes: MutableList<TagOutfitBox>? = null
  /**
   * The flag is an ObservableBoolean, so views bound to it update when it changes.
   */
  val showTaggedBox: ObservableBoolean = ObservableBoolean(false)

  fun getCommentCountString(): String = formatCount(commentCount)

  fun getStarCountString(): String = formatCount(starCount)

  /**
   * Three tagged items give "3"; a null or empty list gives null.
   */
  fun getTaggedCountString(): String? {
    if (taggedItems != null && taggedItems!!.isNotEmpty()) {
      return taggedItems!!.size.toString()
    }
    return null
  }
}
