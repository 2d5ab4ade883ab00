/*
 * Maps a target product from JSON. As a plain class rather than a data class, it compares by
 * identity. Only brandName, imageUrl and targetItemComment may be null.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

class TargetItem(
    @field:ApiField("id_item")
    val itemId: Int,

    @field:ApiField("id_pf_item")
    val itemPfId: Int,

    @field:ApiField("product_name")
    val productName: String,

    @field:ApiField("brand_name")
    val brandName: String?,

    @field:ApiField("source_image_url")
    val imageUrl: String?,

    @field:ApiField("im_name")
    val imName: String,

    @field:ApiField("comment")
    val targetItemComment: TargetItemComment?,
)
