/*
 * Gson model for a comment list: the comments, their followers, the current user, a next_since_id
 * cursor, the remaining reply count and an optional parent comment that may be null. Paging fields
 * come from BaseResponse, which is built with its defaults and filled by Gson through the
 * inherited fields.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.Comment
import com.dorritor.circle.data.model.Follower
import com.dorritor.circle.data.model.User

data class CommentResponse(
    @SerializedName("followers") val followers: List<Follower>,
    @SerializedName("next_since_id") val nextSinceId: Int,
    @SerializedName("current_time") val currentTime: Long,
    @SerializedName("is_own_outfit") val isOwnOutfit: Boolean,
    @SerializedName("results") val result: List<Comment>,
    @SerializedName("current_user") val user: User,
    @SerializedName("remain_reply_count") val remainReplyCount: Int,
    @SerializedName("parent_comment") val parentComment: Comment?
) : BaseResponse()
