/*
 * Maps a discover user result; result_count keeps its JSON snake_case name, and "items" becomes
 * the User list.
 */
package com.dorritor.circle.architecture.data.entities.response.discover

import com.google.gson.annotations.SerializedName as ApiField

data class DiscoverUsersResponse constructor(
        @ApiField("result_count") val result_count : Int,
        @ApiField("items") val users : List<User>
)
