package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * Message text with its mentions, both mutable and bound to same-named JSON keys.
 */
data class ItemContent(
    @field:SerializedName("message")
    var message: String,
    @field:SerializedName("mentions")
    var mentions: List<Mentions>
)
