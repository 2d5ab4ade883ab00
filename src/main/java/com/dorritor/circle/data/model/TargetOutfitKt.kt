/*
 * Converts a TargetOutfit into an OutfitInfo, taking position from the notification type's
 * getActualValue.
 */
package com.dorritor.circle.data.model

import app.notification.OutfitInfo
import com.dorritor.circle.ui.base.firebase.definition.ObjectType

fun TargetOutfit.transform(type: NotificationType): OutfitInfo =
    OutfitInfo(idOutfit, sourceImageUrl, starCount, comment?.transform()).apply {
        position = type.getActualValue()
        // OUTFIT_COMMENT and MENTION mark the result as a comment; any other type marks it as an
        // outfit.
        this.type = if (type == NotificationType.OUTFIT_COMMENT || type == NotificationType.MENTION) ObjectType.COMMENT.type else ObjectType.OUTFIT.type
    }
