/*
 * Item search criteria with a required title, result limit and page, plus optional brand, gender,
 * colour and sorting filters that default to null.
 */
package com.dorritor.circle.architecture.domain.usecases.search.item

import com.dorritor.circle.architecture.data.entities.OutfitGender

data class ItemSearchRequest(
    val title: String,
    val brandNames: List<String>? = null,
    val brandIds: List<Int>? = null,
    val genders: List<OutfitGender>? = null,
    val colorCode: String? = null,
    val sorting: String? = null,
    val resultLimit: Int,
    val page: Int
)
