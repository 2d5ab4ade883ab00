/*
 * Because resultLimit precedes page, keeping its default of 50 requires passing page by name.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

data class FollowRequest(
    val userId: String,
    val keyWord: String,
    val resultLimit: Int = 50,
    val page: Int
)
