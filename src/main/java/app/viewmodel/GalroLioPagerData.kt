/*
 * Value holder whose equality compares outfit id, outfit list, sync key and fragment hash.
 */
package app.viewmodel

data class GalroLioPagerData(
    val outfitId: Int,
    val outfits: List<Any>,
    val dataSyncKey: String,
    val fragmentHashCode: Int
)
