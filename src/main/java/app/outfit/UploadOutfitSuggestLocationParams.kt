/*
 * Every field is optional and null by default; the result limit defaults to 100.
 */
package app.outfit

data class UploadOutfitSuggestLocationParams(
    val locationKeyWord: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val resultLimit: Int = 100,
    val isOotdLocation: Boolean? = null
)
