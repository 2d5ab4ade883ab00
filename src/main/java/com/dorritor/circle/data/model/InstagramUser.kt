package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a user; each property binds to its snake_case key through SerializedName, and id
 * parses as a Long.
 */
data class InstagramUser(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("username")
    val userName: String,
    @field:SerializedName("full_name")
    val fullName: String,
    @field:SerializedName("profile_picture")
    val profilePicture: String
)
