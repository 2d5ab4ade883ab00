/*
 * Feed page request: limit defaults to 50, while the nullable maxFeedDateTime has no default and
 * must be passed explicitly.
 */
package com.dorritor.circle.architecture.domain.usecases.feed

data class GetFeedListParams(
    val limit: Int = 50,
    val maxFeedDateTime: Long?
)
