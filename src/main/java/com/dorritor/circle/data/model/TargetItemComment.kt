package com.dorritor.circle.data.model

import F5.c_2

/**
 * Maps a comment payload by the JSON keys in c_2; all fields are required and non-null.
 */
class TargetItemComment(
    @c_2("id")
    val commentId: String,
    @c_2("root")
    val root: String,
    @c_2("parent")
    val parent: String,
    @c_2("comment_detail")
    val commentDetail: String,
    @c_2("like_count")
    val likeCount: Int
)
