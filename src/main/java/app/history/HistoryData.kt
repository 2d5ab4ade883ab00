/*
 * Holds one history entry. userName and realPosition can change later, and realPosition defaults
 * to -1.
 */
package app.history

data class HistoryData(
    val state: Int,
    val textSting: String,
    val drawableId: Int,
    var userName: String,
    val hasLogged: Boolean = false,
    var realPosition: Int = -1,
)
