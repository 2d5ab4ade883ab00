/*
 * Holds an item count and a comment count as one data value.
 */
package com.dorritor.circle.data.model

data class DeleteCommentResult(
    var itemCount: Int,
    var commentCount: Int
)
