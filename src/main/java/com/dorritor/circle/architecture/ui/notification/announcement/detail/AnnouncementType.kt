/*
 * Maps announcement type keys to NORMAL (1) or DIRECT_MESSAGE (2).
 */
package com.dorritor.circle.architecture.ui.notification.announcement.detail

enum class AnnouncementType(val key: Int) {
    NORMAL(1),
    DIRECT_MESSAGE(2);
    companion object {
        /**
         * Only key 2 gives DIRECT_MESSAGE; null or any other key, such as 3, gives NORMAL.
         */
        fun fromKey(key: Int?) =
            when (key) {
                DIRECT_MESSAGE.key -> DIRECT_MESSAGE
                else -> NORMAL
            }
    }

}
