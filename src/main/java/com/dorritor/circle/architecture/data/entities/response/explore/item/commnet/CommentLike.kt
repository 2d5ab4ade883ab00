/*
 * Gson-mapped body naming what a like targets, as a type string and an id.
 */
package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import com.google.gson.annotations.SerializedName

data class CommentLike(
    @field:SerializedName("target_type")
    val targetType: String,

    @field:SerializedName("target_id")
    val targetId: String
)
