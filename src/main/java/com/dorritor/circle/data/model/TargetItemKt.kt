/*
 * Converts a TargetItem into an ItemInfo, with position from the type's getActualValue; a null
 * targetItemComment gives a null LikeCount.
 */
package com.dorritor.circle.data.model

import app.notification.Item2 as ItemInfo
import app.notification.ItemComment as LikeCount

fun TargetItem.transform(type: NotificationType): ItemInfo =
    ItemInfo(itemId, itemPfId, productName, brandName, imageUrl, imName, targetItemComment?.transform())
        .apply { position = type.getActualValue() }

fun TargetItemComment.transform(): LikeCount =
    LikeCount(commentId, root, parent, commentDetail, likeCount)
