package app.feed.model

import F5.c_2

/**
 * Comment and star counts arrive as strings here, unlike the Int counts in MatchItOutfit.
 */
data class Outfit(
    @field:c_2("id_outfit")
    var idOutfit: Int,
    @field:c_2("source_image_url")
    var sourceImageURL: String,
    @field:c_2("nickname")
    var nickname: String,
    @field:c_2("comment_count")
    var commentCount: String,
    @field:c_2("star_count")
    var starCount: String,
    @field:c_2("star_flag")
    var starFlag: Boolean,
    @field:c_2("caption")
    var caption: String,
    @field:c_2("external_comment")
    var externalComment: String
)
