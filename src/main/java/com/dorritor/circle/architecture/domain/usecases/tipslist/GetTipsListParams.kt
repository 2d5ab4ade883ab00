/*
 * Carries the optional region filter, page size and page number for one tips-list request.
 */
package com.dorritor.circle.architecture.domain.usecases.tipslist

data class GetTipsListParams(
    val regions: List<String>? = null,
    val resultLimit: Int,
    val page: Int
)
