package app.outfit

/**
 * Holds loosely typed lists of the chosen colors and categories.
 */
data class ManualSelectValue(val colorList: List<Any?>, val categoryList: List<Any?>)
