/*
 * Holds the region and gender filters passed to the user ranking fetch.
 */
package app.discover

data class GetDiscoverUsersParams(
        val regions: List<Region>?,
        val genders: List<String>?
)
