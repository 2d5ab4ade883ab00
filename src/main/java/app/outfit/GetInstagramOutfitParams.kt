/*
 * Paging inputs for Instagram outfits, both kept as strings.
 */
package app.outfit

data class GetInstagramOutfitParams(
  val maxId: String = "",
  val count: String = "50"
)
