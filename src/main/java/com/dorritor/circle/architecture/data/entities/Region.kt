/*
 * Gson-mapped region entry for a user app; isSelected is mutable, so an entry can be toggled after
 * parsing.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("id_user_app")
    val idUserApp: Int,
    @SerializedName("region")
    val region: String?,
    val regionName: String? = null,
    var isSelected: Boolean = false
)
