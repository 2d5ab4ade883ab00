package app.feed.model

import F5.c_2

/**
 * Each field maps to the JSON key named in its c_2 annotation; the per-category breakdown may be
 * absent.
 */
data class MatchItColor(
    @field:c_2("manual_color_code")
    val manualColorCode: String,
    @field:c_2("count")
    val count: Int,
    @field:c_2("count_by_category")
    val categories: List<MatchItCategory>?
)
