/*
 * Tagged-item search filters for one user; gender holds Ints, unlike the purchased-item search.
 */
package com.dorritor.circle.architecture.domain.usecases.tag

data class SearchTaggedItemsParameter(
    val userId: String,
    val brand: List<String>?,
    val gender: List<Int>?,
    val region: List<String>? = null,
    val resultLimit: Int = 50,
    val page: Int
)
