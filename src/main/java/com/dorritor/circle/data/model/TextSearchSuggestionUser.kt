/*
 * Pairs one user_app entry with its popular_outfit entry in a search suggestion.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class TextSearchSuggestionUser(
    @SerializedName("popular_outfit")
    val popularOutfit: PopularOutfit,
    @SerializedName("user_app")
    val userAppInfo: UserAppInfo
)
