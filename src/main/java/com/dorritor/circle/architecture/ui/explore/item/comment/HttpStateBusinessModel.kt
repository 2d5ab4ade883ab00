/*
 * Holds the result of sending a comment: an int state, an optional response or error, and a uuid.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment

import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse

class HttpStateBusinessModel(
    val state: Int,
    val successResponse: SendItemCommentResponse? = null,
    val throwable: Throwable? = null,
    val uuid: String,
)
