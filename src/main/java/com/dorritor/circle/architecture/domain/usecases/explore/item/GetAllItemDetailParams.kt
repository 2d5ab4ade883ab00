/*
 * Request for all detail entries of an item. For example, GetAllItemDetailParams(7) asks for page
 * 1 with 50 results.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

data class GetAllItemDetailParams(
    val idPfItem: Int,
    val resultLimit: Int = 50,
    val page: Int = 1
)
