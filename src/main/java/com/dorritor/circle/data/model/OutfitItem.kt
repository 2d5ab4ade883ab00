/*
 * Gson model of an outfit item whose JSON keys are bound through the aliased SerializedName;
 * isLikeShow and region sit outside the constructor, carry no key and start as false and empty.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField
import app.extensions.DisplayFormatter

data class OutfitItem(
    @ApiField("id_pf_item")
    var idPrItem: Int,
    @ApiField("im_name")
    var imgName: String,
    @ApiField("brand_name")
    var brandName: String,
    @ApiField("brand_page_url")
    var brandPageUrl: String,
    @ApiField("star_count")
    var starCount: Long,
    @ApiField("star_flag")
    var starFlag: Boolean,
    @ApiField("value_map")
    var valueMap: Value,

    ) {
    var isLikeShow = false
    var region: String = ""

    /**
     * Turns the raw starCount into display text through DisplayFormatter.
     */
    fun getStartCountString(): String {
        return DisplayFormatter.formatCount(this.starCount);
    }

}
