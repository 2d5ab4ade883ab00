/*
 * Gson model that maps the user_list key to a list of users.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class BlockUserResponse(
    @SerializedName("user_list")
    val users: List<User>
)
