/*
 * Gson model of one detected item, pairing image and source file names with size, color, brand,
 * product, box, gender and categories.
 */
package com.dorritor.circle.data.source.remote.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Only brandMstId and gender are declared nullable, and every other field is typed as required.
 */
data class DetectionItem(
    @ApiField("im_name")
    var imageName: String,
    @ApiField("size")
    var size: String,
    @ApiField("manual_color_code")
    var manualColorCode: String,
    @ApiField("brand_name")
    var brandName: String,
    @ApiField("brand_mst_id")
    var brandMstId: Int?,
    @ApiField("product_name")
    var productName: String,
    @ApiField("object_box")
    var objectBox: List<Int>,
    @ApiField("gender")
    var gender: String?,
    @ApiField("categories")
    var categories: List<String>,
    @ApiField("source_image_file_name")
    var sourceImageFileName: String
)
