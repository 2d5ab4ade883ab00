/*
 * Holds text search suggestions as four ResultCount lists, for outfit, item, user and hashtag.
 * Each list may be null, so callers must check before use.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class TextSearchSuggestionResult(
    @SerializedName("outfit")
    val outfitList: List<ResultCount>?,
    @SerializedName("item")
    val itemList: List<ResultCount>?,
    @SerializedName("user")
    val userList: List<ResultCount>?,
    @SerializedName("hashtag")
    val hashtagList: List<ResultCount>?
)
