/*
 * Wraps the favorite_outfit field of an API reply as an Outfit.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class FavoriteData(
    @ApiField("favorite_outfit") var favoriteOutfit: Outfit
)
