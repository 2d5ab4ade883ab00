/*
 * Mutable search parameters: a keyword, a result limit and a page number.
 */
package com.dorritor.circle.architecture.data.entities.request

data class SearchTextRequest(var keyword: String, var resultLimit: Int, var page: Int)
