package com.dorritor.circle.data.model

import F5.c_2

/**
 * The id is a Long, so values too large for Int still fit.
 */
data class InstagramUser(
    @field:c_2("id")
    val id: Long,
    @field:c_2("username")
    val userName: String,
    @field:c_2("full_name")
    val fullName: String,
    @field:c_2("profile_picture")
    val profilePicture: String
)
