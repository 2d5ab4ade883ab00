/*
 * Gson model of a profile lookup: a result count plus the matching User records.
 */
package app.feed.model

import app.feed.model.User
import com.google.gson.annotations.SerializedName as ApiField

data class GetUsersProfileResponse(
    @ApiField("result_count") val resultCount: Int,
    @ApiField("results") val results: List<User>
)
