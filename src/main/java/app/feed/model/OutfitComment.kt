/*
 * Represents one comment decoded from the annotated JSON keys: who wrote it, its text, its post
 * time, the comment it replies to and its reply count. Equality, hashing and the string form use
 * only the seven constructor fields.
 */
package app.feed.model

import com.dorritor.circle.data.model.UserGalroLio
import com.google.gson.annotations.SerializedName as ApiField

class OutfitComment(
    @ApiField("id_user_app") val idUserApp: Int,
    @ApiField("user_app") var userApp: UserGalroLio,
    @ApiField("comment_detail") val commentDetail: String,
    @ApiField("comment_post_datetime") val commentPostDatetime: Long,
    @ApiField("reply_to") val replyTo: Int,
    @ApiField("reply_count") var replyCount: Int,
    @ApiField("id_outfit_comment") var idOutfitComment: Int
) {
    /**
     * This mutable field sits outside the constructor and is left out of equals, hashCode and
     * toString, so changing it never alters equality or hash.
     */
    var state = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutfitComment) return false

        if (idUserApp != other.idUserApp) return false
        // Relies on UserGalroLio's own equals; without one this falls back to identity.
        if (userApp != other.userApp) return false
        if (commentDetail != other.commentDetail) return false
        if (commentPostDatetime != other.commentPostDatetime) return false
        if (replyTo != other.replyTo) return false
        if (replyCount != other.replyCount) return false
        if (idOutfitComment != other.idOutfitComment) return false

        return true
    }

    /**
     * userApp, replyCount and idOutfitComment are var and feed this hash. Changing one while the
     * object is held in a hash-based set or used as a map key leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = idUserApp.hashCode()
        result = 31 * result + userApp.hashCode()
        result = 31 * result + commentDetail.hashCode()
        result = 31 * result + commentPostDatetime.hashCode()
        result = 31 * result + replyTo.hashCode()
        result = 31 * result + replyCount.hashCode()
        result = 31 * result + idOutfitComment.hashCode()
        return result
    }

    override fun toString(): String {
        return "Comment(" +
                "idUserApp=$idUserApp, " +
                "userApp=$userApp, " +
                "commentDetail=$commentDetail, " +
                "commentPostDatetime=$commentPostDatetime, " +
                "replyTo=$replyTo, " +
                "replyCount=$replyCount, " +
                "idOutfitComment=$idOutfitComment)"
    }
}
