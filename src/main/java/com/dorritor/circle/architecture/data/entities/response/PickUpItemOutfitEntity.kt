/*
 * Pairs an outfit id with its image URL. hasLogged is a local flag, and its @Expose exclusion
 * applies only when Gson is set to honor that annotation.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PickUpItemOutfitEntity(
    @SerializedName("id_outfit")
    val idOutfit: Int,
    @SerializedName("source_image_url")
    val sourceImageUrl: String,
    @Expose(deserialize = false, serialize = false)
    var hasLogged: Boolean = false
)
