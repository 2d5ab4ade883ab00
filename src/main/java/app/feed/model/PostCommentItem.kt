package app.feed.model

import com.dorritor.circle.data.source.remote.request.PostCommentBody
import com.xwray.groupie.f_2

/**
 * group is nullable, so consumers must handle a post with no owning group.
 */
class PostCommentItem(
    val postCommentBody: PostCommentBody,
    val position: Int,
    val group: f_2?
)
