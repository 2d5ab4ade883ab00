/*
 * Gives the Success data, or default for any other state or for null data.
 */
package app.resource

fun Resource.dataOrDefault(default: Any?) = when (this) {
    is Success -> data
    else -> null
} ?: default
