/*
 * Immutable model pairing a keyword string with an integer category.
 */
package explore.model

data class SuggestionBusinessModel(
  val keyword: String,
  val category: Int
) : BusinessModel()
