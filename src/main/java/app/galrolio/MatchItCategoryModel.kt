/*
 * Describes one category tag: its matching name, label, disabled flag and count.
 */
package app.galrolio

data class MatchItCategoryModel(
    val categoryName: String,
    val displayName: String?,
    val disable: Boolean,
    val count: Int
)
