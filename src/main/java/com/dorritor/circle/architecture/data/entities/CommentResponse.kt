/*
 * Models one page of comments parsed by Gson: the results list, a next cursor, the server time, a
 * remaining reply count, followers, an optional parent comment and the outfit's user id.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.Follower
import com.dorritor.circle.data.source.remote.response.BaseResponse

/**
 * parentComment alone is typed nullable, so callers must handle its absence.
 */
data class CommentResponse(@SerializedName("followers") val followers: List<Follower>,
                           @SerializedName("next_since_id") val nextSinceId: Int,
                           @SerializedName("current_time") val currentTime: Long,
                           @SerializedName("results") val result: List<Comment>,
                           @SerializedName("remain_reply_count") val remainReplyCount: Int,
                           @SerializedName("parent_comment") val parentComment: Comment?,
                           @SerializedName("outfit") val outfit: CommentOutfit // get UserAppId
) : BaseResponse()
