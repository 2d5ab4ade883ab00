/*
 * Purchased-item search filters; brand, gender and page have no defaults, so callers must pass
 * them explicitly.
 */
package com.dorritor.circle.architecture.domain.usecases.tag

data class SearchPurchasedItemsParameter(
    val brand: List<String>?,
    val gender: List<String>?,
    val region: List<String>? = null,
    val resultLimit: Int = 50,
    val includeIntermediateCategoryNull: Boolean = true,
    val page: Int
)
