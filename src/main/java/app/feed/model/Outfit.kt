/*
 * Gson-mapped outfit held in OutfitList.items and shown with its poster's nickname.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * commentCount and starCount are Strings, not numbers, so any arithmetic needs parsing first;
 * starFlag is a boolean read from star_flag.
 */
data class Outfit(
    @field:SerializedName("id_outfit")
    var idOutfit: Int,
    @field:SerializedName("source_image_url")
    var sourceImageURL: String,
    @field:SerializedName("nickname")
    var nickname: String,
    @field:SerializedName("comment_count")
    var commentCount: String,
    @field:SerializedName("star_count")
    var starCount: String,
    @field:SerializedName("star_flag")
    var starFlag: Boolean,
    @field:SerializedName("caption")
    var caption: String,
    @field:SerializedName("external_comment")
    var externalComment: String
)
