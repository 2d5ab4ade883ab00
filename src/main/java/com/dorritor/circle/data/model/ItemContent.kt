package com.dorritor.circle.data.model

import F5.c_2

/**
 * Both fields are var, so message and mentions can be replaced after parsing.
 */
data class ItemContent(
    @field:c_2("message")
    var message: String,
    @field:c_2("mentions")
    var mentions: List<Mentions>
)
