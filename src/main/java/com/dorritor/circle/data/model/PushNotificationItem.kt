/*
 * Row model for a push-notification settings list, holding a title string resource, a row type and
 * a mutable flag that defaults to off.
 */
package com.dorritor.circle.data.model

public class PushNotificationItem(
    public val titleResourceId: Int,
    public val type: PushNotificationItemType,
    public var isEnable: Boolean = false
) {
    @JvmName("isHeaderViewType")
    public fun isHeaderViewType(): Boolean {
        // Only SEPARATE marks a header row; every other type returns false.
        return this.type == PushNotificationItemType.SEPARATE
    }
    
    public enum class PushNotificationItemType {
        SEPARATE, 
        NEW_FOLLOW, 
        LIKES, 
        COMMENTS, 
        COMMENT_MENTION, 
        NEWS;
    }
}
