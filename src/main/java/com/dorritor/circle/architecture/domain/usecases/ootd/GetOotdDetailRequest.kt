/*
 * Holds the query options for an OOTD detail request; every field has a default, so
 * GetOotdDetailRequest() is a valid call.
 */
package com.dorritor.circle.architecture.domain.usecases.ootd

data class GetOotdDetailRequest(
    val day: Int = 0,
    val gender: List<Int>? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val placeId: String? = null
)
