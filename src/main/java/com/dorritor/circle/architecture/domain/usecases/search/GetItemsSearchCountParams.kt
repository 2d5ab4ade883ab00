/*
 * Holds the query with brand and gender filters for an item search count; brandNames and genders
 * have no defaults, so callers must pass them, even as null.
 */
package com.dorritor.circle.architecture.domain.usecases.search

data class GetItemsSearchCountParams(
    val query: String,
    val brandNames: List<String>?,
    val brandIds: List<Int>? = null,
    val genders: List<String>?
)
