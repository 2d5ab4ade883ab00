package com.dorritor.circle.architecture.ui.following

/**
 * Limits of the following feed.
 */
object AppConstant {
    /** Below this many followings the feed invites the user to find more people. */
    const val LIMIT_FOLLOWING = 10
}
