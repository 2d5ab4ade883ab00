/*
 * Holds a location search's keyword, result cap and optional filter flag, all mutable.
 */
package com.dorritor.circle.architecture.data.entities

class LocationSearchParameter(
    var locationKeyWord: String,
    var resultLimit: Int,
    var isOotdLocation: Boolean? = null
)
