/*
 * User record for notifications. Its mutable position is declared outside the constructor, so
 * equals, hashCode and toString all ignore it.
 */
package app.notification

data class User2(val userId: Int,
                 val userName: String,
                 val nickName: String?,
                 val avatar: String?,
                 val isFollowing: Boolean?) {
    var position = -1
    override fun toString(): String {
        return "User(userId=$userId, userName=$userName, nickName=$nickName, avatar=$avatar, isFollowing=$isFollowing)"
    }
}
