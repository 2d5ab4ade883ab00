package app.feed.model

/**
 * One height range from the remote config: bounds and step in the unit of measurement system
 * [unit], for one gender and one range type (filter or input).
 */
data class HeightRangeEntry(
    val min: Int,
    val max: Int,
    val genderValue: Int,
    val step: Int,
    val unit: Int,
    val typeValue: Int
)
