/*
 * Gson reads trending users from "items", and the list may be null.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class InitialPageTrendingUserEntity(
  @SerializedName("items")
  var trendingUsers: List<TrendingUserData>?,
)
