package app.feed.model

/**
 * Bundles a comment response with the reply state used to open it.
 */
class OpenReplyState(
    val commentResponse: CommentResponse,
    val openReplyParam: CommentReplyState
)
