/*
 * Holds the query options for both match-it outfit use cases, defaulting to page 1 and 50 results.
 */
package com.dorritor.circle.architecture.domain.usecases.item

data class GetMatchItOutfitsParameter(
        val itemId: Int,
		val manualColorCode: String? = null,
        val category: String? = null,
        val page: Int = 1,
        val resultLimit: Int = 50,
        val countBy: List<String>? = null
)
