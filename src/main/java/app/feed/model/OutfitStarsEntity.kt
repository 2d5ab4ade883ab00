package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * いいね
 *
 * @property idOutfitStar いいねID
 * @property idUserApp ユーザーID
 * @property idOutfit コーディネートID
 *
 */
data class OutfitStarsEntity(
    @field:SerializedName("id_outfit_star")
    var idOutfitStar: Int,
    @field:SerializedName("id_user_app")
    var idUserApp: Int,
    @field:SerializedName("id_outfit")
    var idOutfit: Int,
)
