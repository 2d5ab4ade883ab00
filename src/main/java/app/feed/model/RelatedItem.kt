/*
 * Describes a related product with name, brand, product and image URL strings taken from the
 * annotated JSON keys, each defaulting to empty. Because every parameter has a default there is a
 * no-arg constructor, so missing keys stay empty.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

class RelatedItem(
    @ApiField("im_name") val imName: String = "",
    @ApiField("brand_name") val brandName: String = "",
    @ApiField("product_name") val productName: String = "",
    @ApiField("source_image_url") val imageURL: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedItem) return false

        if (imName != other.imName) return false
        if (brandName != other.brandName) return false
        if (productName != other.productName) return false
        if (imageURL != other.imageURL) return false

        return true
    }

    override fun hashCode(): Int {
        // An empty string hashes to 0, so an instance with all four fields left empty hashes to 0.
        var result = imName.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + imageURL.hashCode()
        return result
    }

    override fun toString(): String {
        return "RelatedItem(" +
                "imName=$imName, " +
                "brandName=$brandName, " +
                "productName=$productName, " +
                "imageURL=$imageURL)"
    }


}
