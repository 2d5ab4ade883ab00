/*
 * Holds the title, optional brand, gender and colour filters, sorting and paging values that
 * ItemSearchUseCase hands to the item repository.
 */
package app.item.search

import com.dorritor.circle.architecture.data.entities.OutfitGender

data class ItemSearchRequest(
    val title: String,
    val brandNames: List<String>?,
    val brandIds: List<String>?,
    val genders: List<OutfitGender>?,
    val colorCode: String?,
    val sorting: String?,
    val resultLimit: Int,
    val page: Int
)
