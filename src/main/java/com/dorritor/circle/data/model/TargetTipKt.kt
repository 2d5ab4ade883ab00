/*
 * Converts a TargetTip into a TipInfo; a null comment stays null.
 */
package com.dorritor.circle.data.model

import app.notification.TipInfo
import com.dorritor.circle.ui.base.firebase.definition.ObjectType

fun TargetTip.transform(type: NotificationType): TipInfo =
    TipInfo(tipId, sourceImageUrl, starCount, comment?.transform()).apply {
        // Position takes the type's value directly, not getActualValue.
        position = type.value
        // Both tip comment types mark the result as a comment; others mark it as tips.
        this.type = if (type == NotificationType.TIP_COMMENT || type == NotificationType.TIP_COMMENT_MENTION) ObjectType.COMMENT.type else ObjectType.TIPS.type
    }
