/*
 * Gson model pairing a UserApp with an OutfitPopular under separate JSON keys.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class People(
    @ApiField("popular_outfit")
    var outfitPopular: OutfitPopular,
    @ApiField("user_app")
    var userApp: UserApp
)
