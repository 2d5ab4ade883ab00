/*
 * Describes one outfit post read from JSON: id, image URL, owner's user id, post time, caption,
 * comment and star counts, and a source code.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key can leave a null in a non-null Kotlin type.
 */
data class MatchItOutfit (
    @SerializedName("id_outfit")
    val outfitId: Int,
    @SerializedName("source_image_url")
    val imageUrl: String,
    @SerializedName("id_user_app")
    val idUserApp: Int,
    @SerializedName("outfit_post_datetime")
    val outfitPostDateTime: Long,
    @SerializedName("caption")
    val caption: String,
    @SerializedName("comment_count")
    val commentCount: Int,
    @SerializedName("star_count")
    val StarCount: Int,
    @SerializedName("source")
    val source: Int)
