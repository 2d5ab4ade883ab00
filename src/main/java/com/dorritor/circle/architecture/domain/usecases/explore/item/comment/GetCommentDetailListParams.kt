/*
 * Request for a comment's detail list: withComment defaults to true and pagination to false, but
 * page has no default and must always be supplied.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item.comment

data class GetCommentDetailListParams(val commentId: String,
                                      val withComment: Boolean = true,
                                      val pagination: Boolean = false,
                                      val page: Int)
