package com.dorritor.circle.data.model

import F5.c_2

/**
 * Each field binds through c_2 to the serialized key it names.
 */
data class Mentions(
    @field:c_2("id")
    var id: String,
    @field:c_2("username")
    var username: String,
    @field:c_2("nickname")
    var nickname: String
)
