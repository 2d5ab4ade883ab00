/*
 * Result of sending an item comment: a code, an optional response or error, and a uuid.
 */
package app.comment3

import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse

class SendItemCommentResult(
    val code: Int,
    val response: SendItemCommentResponse? = null,
    val error: Throwable? = null,
    val uuid: String,
)
