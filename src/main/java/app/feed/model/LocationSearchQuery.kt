/*
 * Holds a location keyword, a count and an optional filter flag, with no JSON key annotations.
 */
package app.feed.model

class LocationSearchQuery(
    var locationKeyWord: String,
    var count: Int,
    var includeFilter: Boolean? = null
)
