/*
 * Paging request with no user id; resultLimit defaults to 50.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

data class MyClosetRequest(
    val page: Int,
    val resultLimit : Int = 50
)
