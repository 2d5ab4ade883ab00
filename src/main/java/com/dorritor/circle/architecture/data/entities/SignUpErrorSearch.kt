/*
 * Pairs a caught throwable with the search text it came from.
 */
package com.dorritor.circle.architecture.data.entities

data class SignUpErrorSearch(
    var throwable: Throwable,
    var textSearch: String
)
