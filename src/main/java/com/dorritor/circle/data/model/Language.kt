package com.dorritor.circle.data.model

import F5.c_2

/**
 * languageName and isSelected have no c_2 key and hold only local state.
 */
data class Language(
    @c_2("id_user_app") val idUserApp: Int,
    @c_2("language") val language: String?,
    val languageName: String? = null,
    var isSelected: Boolean = false
)
