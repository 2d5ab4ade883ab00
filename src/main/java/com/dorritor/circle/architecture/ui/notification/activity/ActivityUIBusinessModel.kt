/*
 * Holds one activity notification ready for display: ids, category, preformatted time and text,
 * and optional linked users, outfit, item and tip; only formattedContent can change.
 */
package com.dorritor.circle.architecture.ui.notification.activity

import com.dorritor.circle.data.model.NotificationType

data class ActivityUIBusinessModel(
        val notificationId: Int,
        val userId: Int,
        val category: NotificationType,
        val formattedTime: String,
        var formattedContent: String,
        val user1: User?,
        val user2: User?,
        val outfit: Outfit?,
        val item: Item?,
        val tip: Tip?
)
