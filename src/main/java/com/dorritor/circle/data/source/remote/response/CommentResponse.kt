package com.dorritor.circle.data.source.remote.response

import F5.c_2
import com.dorritor.circle.data.model.Comment
import com.dorritor.circle.data.model.Follower
import com.dorritor.circle.data.model.User

/**
 * The paging fields come from BaseResponse's no-argument constructor, so they are not parameters
 * of this data class's constructor.
 */
data class CommentResponse(
    @c_2("followers") val followers: List<Follower>,
    @c_2("next_since_id") val nextSinceId: Int,
    @c_2("current_time") val currentTime: Long,
    @c_2("is_own_outfit") val isOwnOutfit: Boolean,
    @c_2("results") val result: List<Comment>,
    @c_2("current_user") val user: User,
    @c_2("remain_reply_count") val remainReplyCount: Int,
    @c_2("parent_comment") val parentComment: Comment?
) : BaseResponse()
