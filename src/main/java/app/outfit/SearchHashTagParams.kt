/*
 * Holds a search keyword plus a result cap, which defaults to 20 suggestions.
 */
package app.outfit

data class SearchHashTagParams(val keyword: String, val resultLimit: Int = 20)
