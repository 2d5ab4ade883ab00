/*
 * Gson-mapped outfit record keyed by idOutfit; every other field except starFlag defaults to an
 * empty string.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class Outfit(
    @SerializedName("id_outfit")
    val idOutfit: Int,
    @SerializedName("source_image_url")
    val sourceImageURL: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("comment_count")
    val commentCount: String = "",
    @SerializedName("star_count")
    val starCount: String = "",
    @SerializedName("star_flag")
    val starFlag: Boolean,
    @SerializedName("caption")
    val caption: String = "",
    @SerializedName("external_comment")
    val externalComment: String = ""
)
