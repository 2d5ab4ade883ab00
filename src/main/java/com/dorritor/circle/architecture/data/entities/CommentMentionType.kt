/*
 * Two constants, one for a user mention and one for a hashtag mention.
 */
package com.dorritor.circle.architecture.data.entities

enum class CommentMentionType {
    CommentMentionUserType,
    CommentMentionHashtagType
}
