/*
 * Holds one activity notification and turns it into display text. buildMessage switches on
 * category and picks a string resource, filling it with "@"-prefixed user names, item brand and
 * product names, or comment text taken from the nullable user, outfit, item and tip parts. Like
 * counts go through buildLikeText or the item-comment branch, which choose between a two-name
 * string and a plural string. A Context is needed on each call because all text comes from its
 * resources; the model itself holds no mutable state.
 */
package app.notification

import android.content.Context
import app.extensions.DisplayFormatter
import com.dorritor.circle.extension.toCalculatePastTimePost
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.NotificationType

data class ActivityBusinessModel(
  val notificationId: Long,
  val userId: Int,
  val category: NotificationType,
  val time: Long,
  val user1: User2?,
  val user2: User2?,
  val outfit: OutfitInfo?,
  val item: Item2?,
  val tip: TipInfo?
) {
  fun getTimeAgo(context: Context) = time.toCalculatePastTimePost(context, "")

  /**
   * Reads stars as the total like count: exactly 2 names both users, any other non-null count
   * names both and adds the remainder, and null yields an empty string.
   */
  private fun buildLikeText(context: Context, stars: Long?): String {
    if (stars == 2L) {
      return context.getString(R.string.activity_item_likeTwo, "@${user1?.userName}", "@${user2?.userName}")
    } else if (stars != null) {
      // Example: stars = 5 gives remain 3 and quantity 2; stars = 3 gives remain 1 and quantity 1,
      // which selects the singular plural form.
      val remain = stars - 2
      val index = if (stars == 3L) 1 else 2
      return context.resources?.getQuantityString(R.plurals.activity_item_likeMoreThanTwo,
        index,
        "@${user1?.userName ?: ""}",
        "@${user2?.userName ?: ""}",
        DisplayFormatter.formatCount(remain))
        .toString()
    }
    return ""
  }

  /**
   * The mention and comment helpers both name the first user and insert the comment text, and both
   * outfit and tip categories share them.
   */
  private fun buildMentionedText(context: Context, message: String?) = context.getString(R.string.activity_item_mentioned, "@${user1?.userName}", message)

  private fun commentedMessage(context: Context, message: String?) = context.getString(R.string.activity_item_commented, "@${user1?.userName}", message)

  /**
   * Each listed category returns its own formatted string; any category not listed falls to the
   * generic outfit text with a trailing space appended.
   */
  fun buildMessage(context: Context): String {
    when (category) {
      NotificationType.OUTFIT_LIKE -> {

        return context.getString(R.string.activity_item_likeOne, "@${user1?.userName}")
      }

      // Uses the outfit's stars as the count, so a null outfit yields an empty message.
      NotificationType.MULTI_LIKE -> return buildLikeText(context, outfit?.stars)
      NotificationType.FOLLOWING -> {
        return context.getString(R.string.activity_item_startFollowing, "@${user1?.userName}")
      }

      NotificationType.MENTION -> {
        return buildMentionedText(context, outfit?.comment?.detail)
      }

      NotificationType.OUTFIT_COMMENT -> {
        return commentedMessage(context, outfit?.comment?.detail)
      }

      NotificationType.SAVED_ITEM -> {
        return context.getString(R.string.activity_item_postSavedItem, item?.brandName, item?.productName)
      }

      NotificationType.FOLLOWING_POST -> {
        return context.getString(R.string.activity_item_postFollowedUser, "@${user1?.userName}")
      }

      NotificationType.ITEM_COMMENT_MENTION -> {
        return context.getString(R.string.activity_item_mentionedItemComment, "@${user1?.userName}", item?.comment?.commentDetail)
      }

      NotificationType.ITEM_COMMENT_LIKES -> {

        // Without an item there is no like count to read, so the message is empty.
        if (item == null) {
          return ""
        }
        when (item.comment?.likeCount) {
          1 -> {
            return context.getString(R.string.activity_item_likeYourCommentOne, "@${user1?.userName}")
          }

          2 -> {
            // With only one liker known, this falls back to the single-name text rather than
            // leaving the second name blank.
            if (user2 == null) {
              return context.getString(R.string.activity_item_likeYourCommentOne, "@${user1?.userName}")
            }
            return context.getString(
              R.string.activity_item_likeYourCommentTwo,
              "@${user1?.userName}",
              "@${user2.userName}"
            )
          }

          else -> {
            if (user2 == null) {
              return context.getString(R.string.activity_item_likeYourCommentOne, "@${user1?.userName}")
            }
            // A null likeCount also reaches this branch; without a count there is no plural form
            // to pick, so the message is empty.
            if (item.comment?.likeCount == null) {
              return ""
            }
            // Example: likeCount 3 picks quantity 1 with remainder 1; likeCount 10 picks quantity
            // 2 with remainder 8, formatted by DisplayFormatter.
            return context.resources?.getQuantityString(R.plurals.activity_item_likeYourCommentMoreThanTwo,
              if (item.comment?.likeCount == 3) 1 else 2,
              "@${user1?.userName ?: ""}",
              user2?.let { "@${user2.userName}" } ?: "",
              item.comment?.likeCount?.minus(2)?.let { DisplayFormatter.formatCount(it) }
            )
              .toString()
          }
        }
      }

      NotificationType.ITEM_POST_EC_PURCHASED -> {

        return context.getString(R.string.activity_item_ecPurchasedItem, item?.brandName, item?.productName)
      }

      NotificationType.ITEM_POST_EC_SAVED -> {

        return context.getString(R.string.activity_item_ecSavedItem, item?.brandName, item?.productName)
      }

      NotificationType.TIP_LIKE -> {
        // A second user marks a multi-like tip notification, whose count comes from the tip's
        // stars; otherwise only the first user is named.
        if (user2 != null) {

          return buildLikeText(context, tip?.stars)
        }
        return context.getString(R.string.activity_item_likeOne, "@${user1?.userName}")
      }

      NotificationType.TIP_COMMENT -> {
        return commentedMessage(context, tip?.comment?.detail)
      }
      NotificationType.TIP_COMMENT_MENTION -> {
        return buildMentionedText(context, tip?.comment?.detail)
      }

      NotificationType.SAVED_ITEMS_POST -> {
        // Here the arguments go product name then brand name, the reverse of the SAVED_ITEM and EC
        // item cases.
        return context.getString(R.string.activity_tipsItem_postSavedItem, item?.productName, item?.brandName)
      }

      NotificationType.FOLLOWING_USER_POST_TIP -> {
        return context.getString(R.string.activity_tipsItem_postFollowedUser, "@${user1?.userName}")
      }

      NotificationType.EC_PURCHASED_ITEMS_POST -> {

        return context.getString(R.string.activity_tipsItem_ecPurchasedItem, item?.productName, item?.brandName)
      }

      NotificationType.EC_SAVED_ITEMS_POST -> {

        return context.getString(R.string.activity_tipsItem_ecSavedItem, item?.productName, item?.brandName)
      }
      else -> {
        return context.getString(R.string.activity_item_aboutOutfit) + " "
      }
    }
  }

}
