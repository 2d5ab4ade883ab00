/*
 * Gson model of a hashtag entry whose JSON names differ from its property names, e.g.
 * source_image_url fills backgroundImage; the nullable strings may be absent.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class HashTag(
    @ApiField("id_outfit") val outfitId: Int,
    @ApiField("hashtag_key_word") val keyWord: String?,
    @ApiField("post_count") val postCount: Int,
    @ApiField("caption") val caption: String?,
    @ApiField("source_image_url") val backgroundImage: String?,
    @ApiField("outfit_image_url") val outfitImage: String?,
    @ApiField("source") val source: String?,
    @ApiField("hashtag_id") val id: Int
)
