/*
 * Holds the outfit shown in a notification, with value equality over outfitId, image, stars and
 * comment. The mutable type and position fields are left out of equals, hashCode and toString.
 */
package app.notification

import com.dorritor.circle.ui.base.firebase.definition.ObjectType

//outfit info
class OutfitInfo(val outfitId: Int, val image: String, val stars: Long?, val comment: Comment2?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutfitInfo) return false

        if (outfitId != other.outfitId) return false
        if (image != other.image) return false
        if (stars != other.stars) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines exactly the fields compared in equals with multiplier 31, so equal objects get
        // equal hashes; a null stars or comment contributes 0.
        var result = outfitId.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (stars?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Outfit(outfitId=$outfitId, image=$image, stars=$stars, comment=$comment)"
    }
    /**
     * Changing type or position never affects equality or hashing; type starts as the outfit
     * object type.
     */
    var type: String = ObjectType.OUTFIT.type
    var position = -1
}
