/*
 * One history entry that Gson reads as a tab category number and keyword text.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class KeyWord(
  @SerializedName("tab_category")
  var tabCategory: Int,
  @SerializedName("keyword_history")
  var keywordHistory: String,
)
