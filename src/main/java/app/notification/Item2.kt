/*
 * Item2 carries one item's ids, display strings and an optional ItemComment, with value equality
 * and hashing over those seven constructor values. The mutable position is left out of both, so
 * changing it never changes whether two items are equal or how they hash.
 */
package app.notification

class Item2(
    val itemId : Int,
    val itemPfId : Int,
    val productName : String?,
    val brandName : String?,
    val image : String?,
    val imName : String?,
    val comment: ItemComment?
){

    /**
     * Starts at -1 and can be changed after construction. Because it is outside equals and
     * hashCode, two items that differ only here compare equal.
     */
    var position : Int = -1

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Item2) return false
        if (this.itemId != other.itemId) {
            return false
        }
        if (this.itemPfId != other.itemPfId) {
            return false
        }
        if (this.productName != other.productName) {
            return false
        }
        if (this.brandName != other.brandName) {
            return false
        }
        if (this.image != other.image) {
            return false
        }
        if (this.imName != other.imName) {
            return false
        }
        if (this.comment != other.comment) {
            return false
        }
        return true
    }

    /**
     * Folds each field in the same order as equals, using the factor 31 and using 0 for a null
     * string or comment, so items that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + itemPfId.hashCode()
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (imName?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Item(itemId=$itemId, itemPfId=$itemPfId, productName=$productName, brandName=$brandName, image=$image, imName=$imName, comment=$comment)"
    }


}
