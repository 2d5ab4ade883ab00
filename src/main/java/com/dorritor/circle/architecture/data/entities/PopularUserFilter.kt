/*
 * Groups a gender, region type and recency choice for filtering popular users.
 */
package com.dorritor.circle.architecture.data.entities

data class PopularUserFilter(
    val userGender: UserGender,
    val regionType: RegionType,
    val recency: Recency
)
