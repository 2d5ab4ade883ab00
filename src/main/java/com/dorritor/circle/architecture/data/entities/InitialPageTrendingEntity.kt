/*
 * Gson fills this from JSON, taking the "result_count" number and the "keywords" array.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class InitialPageTrendingEntity(
  @SerializedName("result_count")
  var resultCount: Int,
  @SerializedName("keywords")
  var keyWords: List<TrendingData>,
)
