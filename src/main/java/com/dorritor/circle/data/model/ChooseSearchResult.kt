/*
 * Pairs a chosen search result's text with its position; both are mutable.
 */
package com.dorritor.circle.data.model

data class ChooseSearchResult(
    var text: String,
    var position: Int
)
