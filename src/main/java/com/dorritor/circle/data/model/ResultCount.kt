/*
 * Holds a keyword and its count, read from JSON keys.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class ResultCount(
  @SerializedName("keyword")
  val keyword: String,
  @SerializedName("count")
  val count: Int
) {
  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore it.
   */
  var hasLogged: Boolean = false
}
