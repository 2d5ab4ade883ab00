/*
 * Gson reads the user_list array into PopularUser items, on top of whatever BaseResponse declares.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.source.remote.response.BaseResponse

data class PopularUserResponse(

    @SerializedName("user_list")
    val popularUsers: List<PopularUser>

) : BaseResponse()
