package follow

/**
 * The user a follow or unfollow request is about, as the tips detail screen knows them.
 */
data class FollowUserItem(
    val userId: Int,
    val userName: String,
    val nickName: String,
    val userImageURL: String,
    val isFollowing: Boolean,
)
