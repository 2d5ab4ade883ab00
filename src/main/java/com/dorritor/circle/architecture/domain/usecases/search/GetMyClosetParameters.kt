/*
 * Gender and brand filters with paging for the closet lookup; page defaults to 1 and resultLimit
 * to 200.
 */
package com.dorritor.circle.architecture.domain.usecases.search

data class GetMyClosetParameters(
    val gender: List<Int>?,
    val brand: List<String>?,
    val page: Int = 1,
    val resultLimit: Int = 200
)
