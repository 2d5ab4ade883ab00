/*
 * Identifies the article and comment that a new comment targets.
 */
package com.dorritor.circle.architecture.widget.postcomment

import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User

data class PostCommentBusinessModel(
    var uuid: String = "",    //文章的 id
    val l1Code: String,       // 文章的 item_code
    val root: String = "0",   //  root=comment id
    val parent: String = "0"
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var user: User? = null
}
