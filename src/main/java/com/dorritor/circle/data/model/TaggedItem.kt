/*
 * Models one tagged product from the API, with each JSON key bound to a property through Gson's
 * SerializedName, imported as ApiField. The @field: target puts the annotation on the backing
 * field, where Gson reads it. Only the nullable or defaulted properties can be omitted when
 * constructing from Kotlin, and idItem falls back to -1.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class TaggedItem(

    @field:ApiField("image_id")
    var imageId: Int,

    @field:ApiField("brand_name")
    var brandName: String,

    @field:ApiField("id_pf_item")
    var idPfItem: Int,

    @field:ApiField("im_name")
    var imageName: String,

    @field:ApiField("is_purchased")
    val isPurchased: Boolean,

    @field:ApiField("is_in_my_closet")
    val isInMyCloset: Boolean,

    @field:ApiField("product_name")
    var productName: String,

    @field:ApiField("source_image_url")
    var sourceImageUrl: String,

    @field:ApiField("brand_page_url")
    var brandPageUrl: String,

    @field:ApiField("object_box")
    var objectBox: List<Int>,

    @field:ApiField("brand_mst_id")
    var idMstBrand: Int? = null,

    @field:ApiField("current_price")
    var currentPrice: Float? = null,

    @field:ApiField("gender")
    var gender: String? = null,

    @field:ApiField("category2_id")
    var category2Id: String? = null,

    @field:ApiField("in_stock")
    var inStock: Boolean = true,

    @field:ApiField("id_item")
    var idItem: Int = -1,

    @field:ApiField("size")
    var size: String,

    @field:ApiField("manual_color_code")
    var manualColorCode: String,

    @field:ApiField("color_code")
    var colorCode: String,

    @field:ApiField("color_name")
    var colorName: String,

    @field:ApiField("color_chip")
    var colorChip: String,

    ) {
    /**
     * These flags are declared in the class body, so they are left out of the data class's equals,
     * hashCode, copy and toString. Two items that differ only in these flags compare equal.
     */
    var isHighLight = false
    var showTutorialView = false
    /**
     * Internal, so it is visible only inside this module, and it starts at zero.
     */
    internal var timeSave : Long = 0L
    var showMatchItButton = true
}
