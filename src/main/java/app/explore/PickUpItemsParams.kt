/*
 * Wraps an optional list of integer genders for a pick-up items request.
 */
package app.explore

data class PickUpItemsParams(
    val genders: List<Int>?
)
