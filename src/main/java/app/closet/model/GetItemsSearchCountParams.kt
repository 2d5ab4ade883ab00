/*
 * Query and optional brand and gender filters for ItemsCountUseCase; brandIds defaults to null.
 */
package app.closet.model

data class GetItemsSearchCountParams(
    val query: String,
    val brandNames: List<String?>?,
    val brandIds: List<String?>? = null,
    val genders: List<String?>?,
)
