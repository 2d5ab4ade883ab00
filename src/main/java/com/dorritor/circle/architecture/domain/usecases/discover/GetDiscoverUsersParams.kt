/*
 * Filters for discover users. Null regions or genders reach the repository as null.
 */
package com.dorritor.circle.architecture.domain.usecases.discover

data class GetDiscoverUsersParams(
    val regions: List<String>?,
    val genders: List<Int>?
)
