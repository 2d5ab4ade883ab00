package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * languageName and isSelected have no SerializedName key and hold only local state.
 */
data class Language(
    @SerializedName("id_user_app") val idUserApp: Int,
    @SerializedName("language") val language: String?,
    val languageName: String? = null,
    var isSelected: Boolean = false
)
