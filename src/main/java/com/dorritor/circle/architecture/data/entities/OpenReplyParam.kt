/*
 * Groups a parent comment with poisition, nextScinceId and a controller type; idOutfit and
 * resultLimit start at 0 and may be reassigned later.
 */
package com.dorritor.circle.architecture.data.entities

import com.dorritor.circle.architecture.ui.comment.CommentReplyControllerItem

class OpenReplyParam(
    val parentComment: Comment,
    val poisition: Int,
    val nextScinceId: Int,
    val currentType: CommentReplyControllerItem.ControllerType
) {

    var idOutfit: Int = 0
    var resultLimit: Int = 0
}
