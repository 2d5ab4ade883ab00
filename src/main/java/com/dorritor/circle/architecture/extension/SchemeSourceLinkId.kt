/*
 * Maps each scheme source link kind to a fixed integer id. NONE is -1, and the rest run 1 to 28,
 * then 31 to 33, so no constant has id 29 or 30.
 */
package com.dorritor.circle.architecture.extension

enum class SchemeSourceLinkId(val id: Int) {
    NONE(-1),
    TOP(1),
    OUTFIT_DETAIL(2),
    HASHTAG(3),
    USER_PROFILE(4),
    USER_FOLLOWINGS(5),
    USER_FOLLOWERS(6),
    FEED(7),
    NOTIFICATION(8),
    WEB(9),
    VISUAL_SEARCH(10),
    POST_OUTFIT(11),
    TEXT_SEARCH(12),
    RESTART(13),
    EDIT_PROFILE(14),
    CHANGE_USER_ID(15),
    TRENDY_HASHTAG_LIST(16),
    ITEM_DETAIL(17),
    ANNOUNCEMENT(18),
    FOLLOWING(19),
    VIDEO_LIST(20),
    VIDEO_DETAIL(21),
    COMMENT_LIST(22),
    COMMENT_DETAIL(23),
    USER_SELF(24),
    USER_SAVE_ITEM(25),
    USER_MY_CLOSET(26),
    OOTD_TODAY(27),
    OOTD_TOMORROW(28),
    POST_TIPS(31),
    TIP_DETAIL(32),
    TIP_LIST(33)
}
