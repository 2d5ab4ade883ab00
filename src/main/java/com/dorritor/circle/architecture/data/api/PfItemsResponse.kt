package com.dorritor.circle.architecture.data.api

import F5.c_2

/**
 * Defaults to an empty list, so a payload without "items" yields no items rather than null.
 */
data class PfItemsResponse(
    @field:c_2("items") val items: List<Item> = emptyList()
)
