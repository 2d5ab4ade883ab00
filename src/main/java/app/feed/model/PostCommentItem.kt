/*
 * Bundles a comment request body with an integer position and an optional Groupie group.
 */
package app.feed.model

import com.dorritor.circle.data.source.remote.request.PostCommentBody
import com.xwray.groupie.Group

class PostCommentItem(
    val postCommentBody: PostCommentBody,
    val position: Int,
    val group: Group?
)
