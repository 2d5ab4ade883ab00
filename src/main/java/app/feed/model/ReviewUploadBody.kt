/*
 * Carries a post with a title, optional caption and place, style gender, height, a private flag
 * and a list of image bodies under the annotated JSON keys. All fields are private, so outside
 * code sees them only through serialization and toString. equals and hashCode compare every field
 * by value.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

class ReviewUploadBody(
    @ApiField("title") private val title: String,
    @ApiField("caption") private val caption: String?,
    @ApiField("place_id") private val placeId: String?,
    @ApiField("place_main_text") private val placeMainText: String?,
    @ApiField("style_gender") private val styleGender: Int,
    @ApiField("height") private val height: Int,
    @ApiField("private_flag") private val isPrivate: Boolean,
    @ApiField("images") private val imagesList: List<ImageOutfitBody>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewUploadBody) return false

        if (title != other.title) return false
        // Nullable fields compare with Kotlin's null-safe equality, so two null captions count as
        // equal.
        if (caption != other.caption) return false
        if (placeId != other.placeId) return false
        if (placeMainText != other.placeMainText) return false
        if (styleGender != other.styleGender) return false
        if (height != other.height) return false
        if (isPrivate != other.isPrivate) return false
        // List equality goes element by element in order, so it depends on ImageOutfitBody's own
        // equals.
        if (imagesList != other.imagesList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null value adds 0 here, matching the null-safe comparison in equals.
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (placeMainText?.hashCode() ?: 0)
        result = 31 * result + styleGender.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + imagesList.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostUploadReviewTipsBody(" +
                "title=$title, " +
                "caption=$caption, " +
                "placeId=$placeId, " +
                "placeMainText=$placeMainText, " +
                "styleGender=$styleGender, " +
                "height=$height, " +
                "isPrivate=$isPrivate, " +
                "imagesList=$imagesList)"
    }
}
