package app.feed.model

import F5.c_2

/**
 * One outfit in a paged result; every field is non-null, so each key is expected in the response.
 */
data class MatchItOutfit(
    @field:c_2("id_outfit")
    var outfitId: Int,
    @field:c_2("source_image_url")
    var imageUrl: String,
    @field:c_2("id_user_app")
    var idUserApp: Int,
    @field:c_2("outfit_post_datetime")
    var outfitPostDateTime: Long,
    @field:c_2("caption")
    var caption: String,
    @field:c_2("comment_count")
    var commentCount: Int,
    @field:c_2("star_count")
    var StarCount: Int,
    @field:c_2("source")
    var source: Int,
    @field:c_2("hide_comment")
    var hideComment: Boolean,
    @field:c_2("hide_star")
    var hideStar: Boolean
)
