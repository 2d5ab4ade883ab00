package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to its snake_case JSON key through SerializedName, so renaming a property keeps the
 * key.
 */
data class InstagramLocation(
    @field:SerializedName("latitude")
    val latitude: Double,
    @field:SerializedName("longitude")
    val longitude: Double,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("street_address")
    val streetAddress: String,
    @field:SerializedName("name")
    val name: String
)
