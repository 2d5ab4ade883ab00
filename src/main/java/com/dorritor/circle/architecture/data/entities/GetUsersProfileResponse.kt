/*
 * Gson maps a user-profile listing onto this: a result count plus the User records under
 * "results".
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.User

data class GetUsersProfileResponse(
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("results")
    val results: List<User>
)
