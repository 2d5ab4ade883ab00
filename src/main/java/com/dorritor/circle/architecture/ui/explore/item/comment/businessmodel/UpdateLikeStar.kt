/*
 * Carries a comment's new like flag and count, matched by comment id.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel

data class UpdateLikeStar(
  val commentId: String,
  val likeFlag: Boolean,
  val likeCount: Int
)
