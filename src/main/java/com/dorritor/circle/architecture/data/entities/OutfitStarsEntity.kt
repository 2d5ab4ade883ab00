/*
 * Gson reads a record linking a user id to an outfit id under its own star id.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class OutfitStarsEntity(
    @SerializedName("id_outfit_star")
    val idOutfitStar: Int,
    @SerializedName("id_user_app")
    val idUserApp: Int,
    @SerializedName("id_outfit")
    val idOutfit: Int
)
