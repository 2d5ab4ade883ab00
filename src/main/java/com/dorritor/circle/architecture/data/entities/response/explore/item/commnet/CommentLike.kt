package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import F5.c_2

/**
 * Body of a like action on a comment; both keys are plain strings sent as given.
 */
data class CommentLike(
    @field:c_2("target_type")
    val targetType: String,

    @field:c_2("target_id")
    val targetId: String
)
