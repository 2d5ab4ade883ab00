package com.dorritor.circle.data.model

/**
 * A failed search, with the query it ran for, so a stale failure can be told from the current one.
 */
data class SearchErrorEvent(val textSearch: String, val throwable: Throwable)
