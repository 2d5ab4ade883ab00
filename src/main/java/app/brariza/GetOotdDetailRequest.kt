package app.brariza

/**
 * Request object for an OOTD detail call
 * @param day day of the OOTD.
 * @param gender list of gender.
 * @param latitude latitude of the location.
 * @param longitude longitude of the location.
 * @param placeId identifier of the place.
 */
data class GetOotdDetailRequest(
    val day: Int = 0,
    val gender: List<Int>? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val placeId: String? = null
)
