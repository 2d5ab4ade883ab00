/*
 * Request for one page of comments keyed by l1Code.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item.comment

data class GetCommentListParams(val l1Code: String, val page: Int)
