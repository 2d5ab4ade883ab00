/*
 * Holds a hashtag search keyword and a result limit.
 */
package com.dorritor.circle.architecture.domain.usecases.post

data class SearchHashTagParams(
    val keyword: String,
    val resultLimit: Int = 20
)
