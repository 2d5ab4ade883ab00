/*
 * Holds one comment or reply as read from JSON, plus mutable display state such as posting,
 * loading, focus and expansion. A replyTo of zero marks a top-level group comment, and any other
 * value marks a reply.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.ui.comment.CommentVMContract.TypeClick

/**
 * Fields tagged with SerializedName map to serialized keys; the untagged ones after idOutfitComment carry
 * local state only and take their defaults.
 */
data class Comment(
    @field:SerializedName("id_user_app")
    val idUserApp: Int,
    @field:SerializedName("user_app")
    val userApp: User,
    @field:SerializedName("comment_detail")
    val commentDetail: String,
    @field:SerializedName("comment_post_datetime")
    var commentPostDatetime: Long,
    @field:SerializedName("reply_to")
    val replyTo: Int,
    @field:SerializedName("reply_count")
    var replyCount: Int,
    @field:SerializedName("id_outfit_comment")
    var idOutfitComment: Int,
    var nextSinceId: Int = 0,
    var childVisibleCount: Int = 0,
    var idPostStamp: Int = 0,
    var groupPosition: Int = 0,
    var isPosting: Boolean = false,
    var isLoading: Boolean = false,
    var isFocus: Boolean = false,
    var statusExpand: TypeClick? = TypeClick.VIEW_ALL
) {

    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and toString.
     */
    var isDeleting: Boolean = false

    val expandStatus: TypeClick
        get() {
            // A null statusExpand reads as VIEW_ALL, so callers never get null.
            return statusExpand ?: TypeClick.VIEW_ALL
        }

    /**
     * True only for a focused reply; a focused top-level comment gives false.
     */
    fun isCommentFocus() = (replyTo != 0 && isFocus)

    fun isGroupType(): Boolean {
        return replyTo == 0
    }
}
