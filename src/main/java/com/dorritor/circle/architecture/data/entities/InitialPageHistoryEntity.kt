/*
 * Gson maps the JSON object's "items" array into this keyword list.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class InitialPageHistoryEntity(
  @SerializedName("items")
  var keywordList: List<KeyWord>,
)
