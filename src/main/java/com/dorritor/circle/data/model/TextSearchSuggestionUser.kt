package com.dorritor.circle.data.model

import F5.c_2

/**
 * Pairs a suggested user with that user's popular outfit.
 */
data class TextSearchSuggestionUser(
    @c_2("popular_outfit")
    val popularOutfit: PopularOutfit,
    @c_2("user_app")
    val userAppInfo: UserAppInfo
)
