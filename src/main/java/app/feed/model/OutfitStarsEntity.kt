package app.feed.model

import F5.c_2

/**
 * いいね
 *
 * @property idOutfitStar いいねID
 * @property idUserApp ユーザーID
 * @property idOutfit コーディネートID
 *
 */
data class OutfitStarsEntity(
    @field:c_2("id_outfit_star")
    var idOutfitStar: Int,
    @field:c_2("id_user_app")
    var idUserApp: Int,
    @field:c_2("id_outfit")
    var idOutfit: Int,
)
