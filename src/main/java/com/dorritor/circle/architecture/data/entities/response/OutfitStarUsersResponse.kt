/*
 * Adds the reply's users array, parsed as OutfitStarUser objects, to the fields it inherits from
 * BaseResponse.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.source.remote.response.BaseResponse
import app.feed.model.OutfitStarUser

class OutfitStarUsersResponse(
    @SerializedName("users")
    val users: List<OutfitStarUser>,
): BaseResponse()
