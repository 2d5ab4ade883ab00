/*
 * Turns one activity notification into display text, using a Context to load string and plural
 * resources. The data class holds the notification's category, its timestamp and the optional
 * users, outfit, item and tip it refers to. getFormattedContent switches on the category and
 * builds the message from those parts, handing the multi-like, comment and mention wording to
 * three private helpers that read user1 and user2 straight from the instance. None of the methods
 * change the object's state, so they can be called in any order.
 */
package com.dorritor.circle.architecture.ui.notification.activity

import android.content.Context
import com.dorritor.circle.R
import com.dorritor.circle.data.model.NotificationType
import com.dorritor.circle.extension.roundNumber
import com.dorritor.circle.extension.toCalculatePastTimePost

/**
 * user1 is the first person named in most messages, and user2 is read only by the like messages
 * that can name a second person. Depending on the category, outfit, item and tip supply the star
 * counts, comment text or brand and product names.
 */
data class ActivityBusinessModel(
    val notificationId: Int,
    val userId: Int,
    val category: NotificationType,
    val time: Long,
    val user1: User?,
    val user2: User?,
    val outfit: Outfit?,
    val item: Item?,
    val tip: Tip?,
) {
    /**
     * This flag is declared in the class body rather than the constructor, so equals, hashCode,
     * toString and copy ignore it, and a copy starts with false.
     */
    var hasLogged: Boolean = false

    fun getFormattedTime(context: Context): String {
        return time.toCalculatePastTimePost(context, "")
    }


    fun getFormattedContent(context: Context): String {
        // The when covers every category through its else branch. Branches without their own
        // return still produce a value, and that value becomes the when's result, which is then
        // returned.
        return when (category) {
            NotificationType.OUTFIT_LIKE -> {
                return context.getString(R.string.activity_item_likeOne, "@" + user1?.userName)
            }

            NotificationType.MULTI_LIKE -> {
                // Outfit likes are phrased from the outfit's star count, so a null outfit or null
                // stars gives an empty message.
                return spliceMutilLikeContent(context, outfit?.stars)
            }

            NotificationType.FOLLOWING -> {
                context.getString(R.string.activity_item_startFollowing, "@" + user1?.userName)
            }

            NotificationType.MENTION -> {
                return spliceTipCommentMentionContent(context, outfit?.comment?.detail)
            }

            NotificationType.OUTFIT_COMMENT -> {
                return spliceCommentContent(context, outfit?.comment?.detail)
            }

            NotificationType.SAVED_ITEM -> {
                return context.getString(
                    R.string.activity_item_postSavedItem,
                    item?.brandName,
                    item?.productName
                )
            }

            NotificationType.FOLLOWING_POST -> {
                return context.getString(
                    R.string.activity_item_postFollowedUser,
                    "@" + user1?.userName,
                )
            }

            NotificationType.ITEM_COMMENT_MENTION -> {
                return context.getString(
                    R.string.activity_item_mentionedItemComment,
                    "@" + user1?.userName,
                    item?.comment?.commentDetail
                )
            }

            NotificationType.ITEM_COMMENT_LIKES -> {
                // Without an item there is no comment to count likes on, so the message is empty.
                if (item == null) return ""

                // The wording depends on the comment's like count. A null comment or null count
                // does not match 1 or 2 and falls into the else branch.
                when (item.comment?.likeCount) {
                    1 -> {
                        return context.getString(
                            R.string.activity_item_likeYourCommentOne,
                            "@" + user1?.userName,
                        )
                    }

                    2 -> {
                        // With two likes but no second user loaded, the text names only the first
                        // liker.
                        if (user2 == null) {
                            context.getString(
                                R.string.activity_item_likeYourCommentOne,
                                "@" + user1?.userName,
                            )
                        } else {
                            context.getString(
                                R.string.activity_item_likeYourCommentTwo,
                                "@" + user1?.userName,
                                "@" + user2.userName
                            )
                        }
                    }

                    else -> {
                        if (user2 == null) {
                            context.getString(
                                R.string.activity_item_likeYourCommentOne,
                                "@" + user1?.userName,
                            )
                        } else if (item.comment == null) {
                            // Without a comment there is no count to pick a plural form, so the
                            // message is empty.
                            ""
                        } else {
                            // The two named users are shown, and the rest are passed as a rounded
                            // count. For example, likeCount 5 passes 3 others with quantity 2,
                            // while likeCount 3 passes 1 other with quantity 1, which picks the
                            // singular plural form. The quantity is only ever 1 or 2, whatever the
                            // remaining count is.
                            context.resources?.getQuantityString(
                                R.plurals.activity_item_likeYourCommentMoreThanTwo,
                                if (item.comment?.likeCount == 3) 1 else 2,
                                "@" + (user1?.userName ?: ""),
                                "@" + (user2.userName ?: ""),
                                item.comment?.let { (it.likeCount - 2).toLong().roundNumber() }
                            ).toString()
                        }

                    }
                }
            }

            NotificationType.ITEM_POST_EC_PURCHASED -> {
                return context.getString(
                    R.string.activity_item_ecPurchasedItem,
                    item?.brandName,
                    item?.productName
                )
            }

            NotificationType.ITEM_POST_EC_SAVED -> {
                return context.getString(
                    R.string.activity_item_ecSavedItem,
                    item?.brandName,
                    item?.productName
                )
            }

            NotificationType.TIP_LIKE -> {
                // Tip likes use the star-based wording only when a second liker is present;
                // otherwise they name user1 alone.
                if (user2 != null) spliceMutilLikeContent(context, tip?.stars)
                else context.getString(
                    R.string.activity_item_likeOne, "@" + user1?.userName
                )
            }

            NotificationType.TIP_COMMENT -> {
                return spliceCommentContent(context, tip?.comment?.detail)
            }

            NotificationType.TIP_COMMENT_MENTION -> {
                return spliceTipCommentMentionContent(context, tip?.comment?.detail)
            }

            NotificationType.SAVED_ITEMS_POST -> {
                return context.getString(
                    R.string.activity_item_postSavedItem,
                    item?.brandName,
                    item?.productName
                )
            }

            NotificationType.FOLLOWING_USER_POST_TIP -> {
                return context.getString(
                    R.string.activity_item_postFollowedUser,
                    "@" + user1?.userName
                )
            }

            NotificationType.EC_PURCHASED_ITEMS_POST -> {
                return context.getString(
                    R.string.activity_item_ecPurchasedItem,
                    item?.brandName,
                    item?.productName,
                )
            }

            NotificationType.EC_SAVED_ITEMS_POST -> {
                return context.getString(
                    R.string.activity_item_ecSavedItem,
                    item?.brandName,
                    item?.productName,
                )
            }

            else -> {
                // Any category not listed above gets the generic outfit text followed by a single
                // space.
                return context.getString(R.string.activity_item_aboutOutfit) + " "
            }
        }
    }

    /**
     * Returns an empty string when stars is null, and names both users when stars is 2. Any other
     * value uses the plural form with stars minus 2 as the number of others. For example, 7 stars
     * gives 5 others with quantity 2, and 3 stars gives 1 other with quantity 1.
     */
    private fun spliceMutilLikeContent(context: Context, stars: Long?): String {
        return stars?.let {
            when (it) {
                2L -> {
                    context.getString(
                        R.string.activity_item_likeTwo,
                        "@" + user1?.userName,
                        "@" + user2?.userName
                    )
                }

                else -> {
                    context.resources?.getQuantityString(
                        R.plurals.activity_item_likeMoreThanTwo,
                        if (it == 3L) 1 else 2,
                        "@" + (user1?.userName ?: ""),
                        "@" + (user2?.userName ?: ""),
                        (it - 2).roundNumber()
                    ).toString()
                }
            }
        } ?: ""
    }

    /**
     * Shared by outfit comments and tip comments: it pairs the commenter's handle with the comment
     * text.
     */
    private fun spliceCommentContent(context: Context, commentDetail: String?): String {

        return context.getString(
            R.string.activity_item_commented,
            "@" + user1?.userName,
            commentDetail
        )
    }

    /**
     * Shared by outfit mentions and tip comment mentions: it pairs the mentioning user's handle
     * with the comment text.
     */
    private fun spliceTipCommentMentionContent(context: Context, commentDetail: String?): String {

        return context.getString(
            R.string.activity_item_mentioned,
            "@" + user1?.userName,
            commentDetail
        )
    }
}
