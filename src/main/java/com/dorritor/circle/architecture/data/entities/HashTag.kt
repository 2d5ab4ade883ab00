/*
 * Gson maps one hashtag record onto this; the JSON key names differ from the property names, so
 * each SerializedName carries the mapping.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class HashTag(
    @SerializedName("id_outfit")
    val outfitId: Int = -1,
    @SerializedName("hashtag_key_word")
    val keyWord: String? = null,
    @SerializedName("post_count")
    val postCount: Int = -1,
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("source_image_url")
    val backgroundImage: String? = null,
    @SerializedName("outfit_image_url")
    val outfitImage: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("hashtag_id")
    val id: Int
)
