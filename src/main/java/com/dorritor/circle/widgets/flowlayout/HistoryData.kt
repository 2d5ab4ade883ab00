/*
 * Holds one flow-layout entry: its state, display text, user name, start-drawable id and logging
 * fields.
 */
package com.dorritor.circle.widgets.flowlayout

data class HistoryData(
    val state: Int,
    val textSting: String,
    val drawableId: Int,
    var userName: String,
    var hasLogged: Boolean = false,
    var realPosition: Int = -1
)
