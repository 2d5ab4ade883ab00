/*
 * Holds the page, filter lists, result limit and closet flag for an item suggestion request.
 */
package app.search

data class GetSuggestItemRequest(
    var page: Int,
    val gender: List<Any>?,
    val brandName: List<Any>?,
    val resultLimit: Int,
    val excludeMyCloset: Boolean
)
