/*
 * Filters and paging for an outfit ranking request; resultLimit is 100 unless given.
 */
package app.discover

data class GetDiscoverOutfitsParams(val regions: List<Region>?,
                                    val genders: List<String>?,
                                    val resultLimit: Int = 100,
                                    val page: Int
)
