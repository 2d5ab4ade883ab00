/*
 * Gson-mapped selection option keyed by id_mst_selection, with type and order codes; select
 * defaults to false.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class Selection(
    @SerializedName("id_mst_selection")
    var id: Int,
    @SerializedName("code_type")
    var type: Int,
    @SerializedName("code_order")
    var order: Int,
    @SerializedName("value")
    var value: String,
    var select: Boolean = false
)
