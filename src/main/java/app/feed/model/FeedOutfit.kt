/*
 * Models one outfit in a feed: its image and size, star and comment counts, poster, caption and
 * hide flags. The count texts are computed properties that reformat the current counts on every
 * read, so changing starCount or commentCount changes the text at once. Equality, hashing and
 * toString all use the same thirteen fields, which leave out saved and tagList.
 */
package app.feed.model

import app.extensions.DisplayFormatter

class FeedOutfit {
    @F5.c_2("id_outfit")
    val idOutfit: Int = 0

    @F5.c_2("source_image_url")
    val sourceImageUrl: String = ""

    @F5.c_2("width")
    val width: Int = 0

    @F5.c_2("height")
    val height: Int = 0

    @F5.c_2("star_count")
    var starCount: Long = 0

    @F5.c_2("star_flag")
    var starFlag: Boolean = false

    @F5.c_2("tagged_item_count")
    val taggedItemCount: Int = 0

    @F5.c_2("comment_count")
    var commentCount: Long = 0

    @F5.c_2("user_app")
    var user: UserGalroLio2? = null

    @F5.c_2("caption")
    val caption: String? = null

    @F5.c_2("hide_comment")
    val hideComment: Boolean = false

    @F5.c_2("hide_star")
    val hideStar: Boolean = false

    /**
     * Not part of equals or hashCode, so toggling it keeps an outfit equal to its earlier copy.
     */
    var saved: Boolean = false

    /**
     * Also left out of equals, hashCode and toString, so two outfits with different tag lists can
     * still be equal.
     */
    var tagList: List<Any?>? = null

    /**
     * Unlike saved and tagList, this flag takes part in equals and hashCode, so setting it makes
     * the outfit unequal to a copy where it is unset.
     */
    @F5.a_2(deserialize = false, serialize = false)
    var hasLogged: Boolean = false

    val commentCountText: String
        get() = DisplayFormatter.formatCount(commentCount)

    val starCountText: String
        get() = DisplayFormatter.formatCount(starCount)

    /**
     * Blank rather than "0" when nothing is tagged: a count of 0 gives "" and a count of 3 gives
     * "3".
     */
    val taggedItemCountText: String
        get() = if (taggedItemCount > 0) taggedItemCount.toString() else ""

    /**
     * Compares field by field and stops at the first mismatch; because the counts and starFlag are
     * mutable, changing one of them makes two previously equal outfits unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedOutfit) return false

        if (idOutfit != other.idOutfit) return false
        if (sourceImageUrl != other.sourceImageUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (starCount != other.starCount) return false
        if (starFlag != other.starFlag) return false
        if (taggedItemCount != other.taggedItemCount) return false
        if (commentCount != other.commentCount) return false
        if (user != other.user) return false
        if (caption != other.caption) return false
        if (hideComment != other.hideComment) return false
        if (hideStar != other.hideStar) return false
        if (hasLogged != other.hasLogged) return false

        return true
    }

    /**
     * Folds in the same fields as equals with a 31 multiplier, with a null user or caption
     * counting as 0, so equal outfits hash alike. Changing a count or flag changes the hash, so an
     * outfit should not be mutated while it is a key in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = idOutfit.hashCode()
        result = 31 * result + sourceImageUrl.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + starCount.hashCode()
        result = 31 * result + starFlag.hashCode()
        result = 31 * result + taggedItemCount.hashCode()
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + hideComment.hashCode()
        result = 31 * result + hideStar.hashCode()
        result = 31 * result + hasLogged.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedOutfit(" +
            "idOutFit=$idOutfit, " +
            "sourceImageUrl=$sourceImageUrl, " +
            "width=$width, " +
            "height=$height, " +
            "starCount=$starCount, " +
            "starFlag=$starFlag, " +
            "taggedItemCount=$taggedItemCount, " +
            "commentCount=$commentCount, " +
            "user=$user, " +
            "caption=$caption, " +
            "hideComment=$hideComment, " +
            "hideStar=$hideStar, " +
            "hasLogged=$hasLogged" +
            ")"
    }
}
