package com.dorritor.circle.data.model

import F5.c_2

/**
 * Each list is nullable, so a missing category arrives as null, not empty.
 */
data class TextSearchSuggestionResult(
    @c_2("outfit")
    val outfitList: List<ResultCount>?,
    @c_2("item")
    val itemList: List<ResultCount>?,
    @c_2("user")
    val userList: List<ResultCount>?,
    @c_2("hashtag")
    val hashtagList: List<ResultCount>?
)
