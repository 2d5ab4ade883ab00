/*
 * Gson-mapped single outfit held in the items list of MatchItOutfitEntity.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * The post date time is a Long and the counts are Ints; hideComment and hideStar read the
 * hide_comment and hide_star keys, and StarCount keeps its capitalised name as declared.
 */
data class MatchItOutfit(
    @field:SerializedName("id_outfit")
    var outfitId: Int,
    @field:SerializedName("source_image_url")
    var imageUrl: String,
    @field:SerializedName("id_user_app")
    var idUserApp: Int,
    @field:SerializedName("outfit_post_datetime")
    var outfitPostDateTime: Long,
    @field:SerializedName("caption")
    var caption: String,
    @field:SerializedName("comment_count")
    var commentCount: Int,
    @field:SerializedName("star_count")
    var StarCount: Int,
    @field:SerializedName("source")
    var source: Int,
    @field:SerializedName("hide_comment")
    var hideComment: Boolean,
    @field:SerializedName("hide_star")
    var hideStar: Boolean
)
