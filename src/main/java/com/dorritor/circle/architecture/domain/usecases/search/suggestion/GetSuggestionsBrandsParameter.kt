/*
 * Carries the result limit and search keyword for a brand suggestion lookup.
 */
package com.dorritor.circle.architecture.domain.usecases.search.suggestion

data class GetSuggestionsBrandsParameter(val limit:Int, val keyword:String)
