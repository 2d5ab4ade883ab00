/*
 * One comment on an item, as Gson reads it from JSON. The JSON key "content" fills the property
 * named mentions, of type ItemContent, and createdAt is read as an Int from "created_at".
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class ItemDetailComment(
    @SerializedName("id") var id: String,
    @SerializedName("root") var root: String,
    @SerializedName("parent") var parent: String,
    @SerializedName("l1_code") var l1Code: String,
    @SerializedName("author") var author: Author,
    @SerializedName("created_at") var createdAt: Int,
    @SerializedName("content") var mentions: ItemContent,
    @SerializedName("reply_count") var replyCount: Int,
    @SerializedName("like_count") var likeCount: Int,
    @SerializedName("like_flag") var likeFlag: Boolean
)
