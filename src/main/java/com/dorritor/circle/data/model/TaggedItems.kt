/*
 * Pairs the tagged-item list with a count mapped from its own key. Nothing here keeps the count in
 * step with the list size.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class TaggedItems (
    @field:ApiField("tagged_item_count")
    var taggedItemCount: Int,
    @field:ApiField("tagged_item_list")
    var taggedItems: List<TaggedItem>,
)
