/*
 * User shown in a notification, with optional nickname, avatar and follow state.
 */
package com.dorritor.circle.architecture.ui.notification.activity

data class User(
        val userId: Int,
        val userName: String,
        val nickName: String?,
        val avatar: String?,
        val isFollowing: Boolean?
) {
    /**
     * Defaults to -1 and is excluded from equals.
     */
    var category = -1
}
