/*
 * Holds a result count and a TagOutfit list read from JSON; the list is nullable, so callers must
 * check it.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.TagOutfit

class ItemTagResponse(
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("tagged_items")
    val taggedItems: List<TagOutfit>?
)
