@file:JvmName("NotificationTypeKt")

package com.dorritor.circle.data.model

// Multi-like notifications share the outfit-like value
fun NotificationType.getActualValue(): Int {
    // MULTI_LIKE reports 3, not its own 6, so it round-trips through from with multiLike set.
    return if (this == NotificationType.MULTI_LIKE) NotificationType.OUTFIT_LIKE.value else this.value
}
