package com.dorritor.circle.architecture.data.api

import F5.c_2

/**
 * Field names follow the JSON keys given in the annotations. Fields with defaults may be absent;
 * idPfItem and valueMap must be present.
 */
data class Item(
    @c_2("id_pf_item")
    val idPfItem: Int,
    @c_2("im_name")
    val imName: String = "",
    @c_2("brand_name")
    val brandName: String = "",
    @c_2("region")
    val region: String = "",
    @c_2("brand_page_url")
    val brandPageUrl: String = "",
    @c_2("value_map")
    val valueMap: ValueMap

)
