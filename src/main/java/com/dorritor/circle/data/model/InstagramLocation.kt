package com.dorritor.circle.data.model

import F5.c_2

/**
 * Each field is bound to its snake_case JSON key through c_2, so renaming a property keeps the
 * key.
 */
data class InstagramLocation(
    @field:c_2("latitude")
    val latitude: Double,
    @field:c_2("longitude")
    val longitude: Double,
    @field:c_2("id")
    val id: String,
    @field:c_2("street_address")
    val streetAddress: String,
    @field:c_2("name")
    val name: String
)
