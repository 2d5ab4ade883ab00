/*
 * Gson reads "result_count" and turns the "location_list" array into Location objects.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class LocationResponse(
  @SerializedName("result_count")
  val resultCount: Int,

  @SerializedName("location_list")
  val locationList: List<Location>,
)
