/*
 * Holds the query options for item suggestions. Only page is a var, so one instance can be reused
 * with a changed page; gender and brandName default to null.
 */
package com.dorritor.circle.architecture.domain.usecases.search.suggestion

data class GetSuggestItemRequest(var page: Int = 1,
                                 val gender: List<Int>? = null,
                                 val brandName: List<String>? = null,
                                 val resultLimit:Int = 50, val excludeMyCloset: Boolean = false)
