package com.dorritor.circle.data.model

import F5.c_2

/**
 * The JSON key "content" fills the mentions property, so the serialized name differs from the
 * Kotlin name.
 */
data class ItemDetailComment(
    @c_2("id") var id: String,
    @c_2("root") var root: String,
    @c_2("parent") var parent: String,
    @c_2("l1_code") var l1Code: String,
    @c_2("author") var author: Author,
    @c_2("created_at") var createdAt: Int,
    @c_2("content") var mentions: ItemContent,
    @c_2("reply_count") var replyCount: Int,
    @c_2("like_count") var likeCount: Int,
    @c_2("like_flag") var likeFlag: Boolean
)
