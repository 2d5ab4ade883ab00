/*
 * One ranked outfit in a similarity listing, which Gson fills from snake_case keys such as
 * id_outfit and star_flag.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Not every parameter has a default, so there is no no-argument constructor; Gson creates the
 * object without running one, and hideComment and hideStar end up false when absent through the
 * JVM field default.
 */
data class SimilarOutfit(
    @field:ApiField("ranking_number")  val rankingNumber: Int,
    @field:ApiField("id_outfit")  val outfitId: Int,
    @field:ApiField("source_image_url")  val imageUrl: String,
    @field:ApiField("caption")  val caption: String,
    @field:ApiField("id_user_app")  val userId: Int,
    @field:ApiField("nickname")  val nickName: String,
    @field:ApiField("comment_count")  val commentCount: Int,
    @field:ApiField("star_count")  val starCount: Int,
    @field:ApiField("star_flag")  val starFlag: Boolean,
    @field:ApiField("source")  val source: String,
    @field:ApiField("hide_comment")
    var hideComment: Boolean = false,
    @field:ApiField("hide_star")
    var hideStar: Boolean = false

)
