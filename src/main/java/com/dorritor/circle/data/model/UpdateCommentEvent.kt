/*
 * Mutable comment event for one outfit id, whose itemCount defaults to 1 when omitted.
 */
package com.dorritor.circle.data.model

class UpdateCommentEvent(
    var idOutfit: Int,
    var isAddNewComment: Boolean,
    var itemCount: Int = 1
)
