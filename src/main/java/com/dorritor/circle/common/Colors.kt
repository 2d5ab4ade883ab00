/*
 * Hex color strings for hashtag text and avatar borders, held as compile-time constants.
 */
package com.dorritor.circle.common

object Colors {
    const val HASH_TAG = "#3C8C8C"
    const val HASH_TAG_BLACK = "#1b1b1b"
    const val AVATAR_BORDER_COLOR = "#E6A075"
}
