/*
 * Immutable value pairing an item id with three display-name strings.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

data class PfItemModel(
    val idPfItem: Int,
    val imName: String,
    val brandName: String,
    val productName: String
)
