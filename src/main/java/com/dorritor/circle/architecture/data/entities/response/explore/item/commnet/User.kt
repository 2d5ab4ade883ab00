/*
 * Gson-mapped user; the JSON keys username and nickname map to the userName and nickName
 * properties.
 */
package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import com.google.gson.annotations.SerializedName

data class User(
    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("username")
    val userName: String,

    @field:SerializedName("nickname")
    val nickName: String
)
