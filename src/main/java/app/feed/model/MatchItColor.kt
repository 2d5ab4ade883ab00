package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * Each field maps to the JSON key named in its SerializedName annotation; the per-category breakdown may be
 * absent.
 */
data class MatchItColor(
    @field:SerializedName("manual_color_code")
    val manualColorCode: String,
    @field:SerializedName("count")
    val count: Int,
    @field:SerializedName("count_by_category")
    val categories: List<MatchItCategory>?
)
