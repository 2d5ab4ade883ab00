/*
 * Gson-mapped item whose nullable fields mirror JSON keys, with a non-null outfit list.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * hasLogged is a constructor property, so it counts in equals, hashCode and copy; items differing
 * only in that flag are unequal.
 */
data class PickUpItemsEntity(
    @SerializedName("id_pf_item")
    val idPfItem: Int?,
    @SerializedName("im_name")
    val imName: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("brand_page_url")
    val brandPageUrl: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("outfits")
    val outfitEntities: List<PickUpItemOutfitEntity>,
    
    @Expose(deserialize = false, serialize = false)
    var hasLogged: Boolean = false
)
