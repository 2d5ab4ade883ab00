/*
 * Gson maps one ranked user entry: popular outfit, user and ranking number.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.LatestOutfit

data class PopularUser(

    @SerializedName("popular_outfit")
    val userLatestOutfit: LatestOutfit? = null,

    @SerializedName("user_app")
    var user: SuggestPopularUser? = null,

    @SerializedName("user_ranking_number")
    val userRanking: Int = -1,

    @Expose(deserialize = false, serialize = false)
    var hasLogged: Boolean = false,

    @Expose(deserialize = false, serialize = false)
    var userType: String = String()

)
