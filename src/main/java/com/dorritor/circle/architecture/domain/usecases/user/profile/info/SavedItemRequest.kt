/*
 * Paging request carrying no user id; resultLimit defaults to 50.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

data class SavedItemRequest(
    val page: Int,
    val resultLimit : Int = 50
)
