/*
 * Holds search inputs; page is required, other fields default to null, 50 or 1.
 */
package app.search3

data class SearchOutfitItemParameter(
    val title: String? = null,
    val brandId: Int? = null,
    val brandName: List<String>? = null,
    val gender: List<String>? = null,
    val resultLimit: Int = 50,
    val type: Int = 1,
    val page: Int
)
