/*
 * Translates integer notification codes into named constants and back through each constant's
 * value. from resolves a code plus an optional multi-like flag and falls back to OTHER_TYPE for
 * null or unlisted codes, while getActualValue reverses the one mapping that two constants share.
 */
package com.dorritor.circle.data.model

enum class NotificationType(val value: Int) {
    OUTFIT_HIDDEN(1),
    FOLLOWING(2),
    OUTFIT_LIKE(3),
    OUTFIT_COMMENT(4),
    MENTION(5),
    MULTI_LIKE(6),
    SAVED_ITEM(7),
    FOLLOWING_POST(8),
    ITEM_POST_EC_PURCHASED(12),
    ITEM_POST_EC_SAVED(13),
    ITEM_COMMENT_MENTION(15),
    ITEM_COMMENT_LIKES(16),
    TIP_LIKE(19),
    TIP_COMMENT(20),
    TIP_COMMENT_MENTION(21),
    SAVED_ITEMS_POST(22),
    FOLLOWING_USER_POST_TIP(23),
    EC_PURCHASED_ITEMS_POST(24),
    EC_SAVED_ITEMS_POST(25),

    /**
     * Fallback for null and for codes with no constant, such as 9 to 11, 14, 17 or 18.
     */
    OTHER_TYPE(-1);

    companion object {
        /**
         * Example: from(3, true) gives MULTI_LIKE, while from(3) or from(3, null) gives
         * OUTFIT_LIKE.
         */
        fun from(value: Int?, multiLike: Boolean? = false): NotificationType {
            return when (value) {
                1 -> OUTFIT_HIDDEN
                2 -> FOLLOWING
                // An outfit-like value stands for several likes when the flag is set
                3 -> if (multiLike == true) MULTI_LIKE else OUTFIT_LIKE
                4 -> OUTFIT_COMMENT
                5 -> MENTION
                6 -> MULTI_LIKE
                7 -> SAVED_ITEM
                8 -> FOLLOWING_POST
                12 -> ITEM_POST_EC_PURCHASED
                13 -> ITEM_POST_EC_SAVED
                15 -> ITEM_COMMENT_MENTION
                16 -> ITEM_COMMENT_LIKES
                19 -> TIP_LIKE
                20 -> TIP_COMMENT
                21 -> TIP_COMMENT_MENTION
                22 -> SAVED_ITEMS_POST
                23 -> FOLLOWING_USER_POST_TIP
                24 -> EC_PURCHASED_ITEMS_POST
                25 -> EC_SAVED_ITEMS_POST
                else -> OTHER_TYPE
            }
        }
    }
}
