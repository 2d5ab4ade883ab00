/*
 * Pairs an imported comment response with its reply-opening state parameter.
 */
package app.feed.model

import com.dorritor.circle.architecture.data.entities.CommentResponse

class OpenReplyState(
    val commentResponse: CommentResponse,
    val openReplyParam: CommentReplyState
)
