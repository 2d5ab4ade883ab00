package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import F5.c_2

/**
 * Comment user identity with separate username and nickname fields, both required strings.
 */
data class User(
    @field:c_2("id")
    val id: String,

    @field:c_2("username")
    val userName: String,

    @field:c_2("nickname")
    val nickName: String
)
