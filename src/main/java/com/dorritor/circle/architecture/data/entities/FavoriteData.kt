/*
 * Gson-mapped wrapper that holds a single Outfit under the "favorite_outfit" JSON key.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.Outfit

data class FavoriteData(
    @SerializedName("favorite_outfit")
    var favoriteOutfit: Outfit
)
