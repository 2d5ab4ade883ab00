/*
 * Holds a result limit and tab category for a history request.
 */
package com.dorritor.circle.architecture.domain.usecases.search.initial

data class RequestHistoryRequest(
    val resultLimit: Int,
    val tabCategory: Int
)
