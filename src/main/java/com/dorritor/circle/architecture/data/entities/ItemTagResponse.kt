/*
 * Gson reads a result count and a nullable "tagged_items" list from JSON.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.TagOutfit

data class ItemTagResponse(
  @SerializedName("result_count")
  val resultCount: Int,

  @SerializedName("tagged_items")
  val taggedItems: List<TagOutfit>?,
) {
  /**
   * Declared in the body, so equals, hashCode and copy ignore it.
   */
  var idOutfit: Int = -1
}
