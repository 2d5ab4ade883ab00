/*
 * Holds paging, region filter and sort options for a tips list request; the sort defaults to
 * popularity.
 */
package app.factory.usecase

import com.dorritor.circle.architecture.data.entities.Sort

data class GetTipsListParams(
    val regions: List<String>? = null,
    val resultLimit: Int,
    val page: Int,
    val sort: Sort = Sort.Popularity
    )
