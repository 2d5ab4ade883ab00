/*
 * Pairs a top-level comment with its list of replies as one group.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel

data class CommentItemsBusinessModel(
  var commentItem: CommentItemBusinessModel,
  var repliesList: List<CommentItemBusinessModel>
)
