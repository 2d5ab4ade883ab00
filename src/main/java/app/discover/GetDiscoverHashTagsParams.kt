/*
 * Holds the region and gender filters passed to the hashtag ranking fetch.
 */
package app.discover

data class GetDiscoverHashTagsParams(
        val regions: List<Region>?,
        val genders: List<String>?
)
