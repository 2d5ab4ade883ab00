/*
 * Pairs a Location entity with an isAutoLocation flag, compared by value when rows are diffed.
 */
package changelocation

import com.dorritor.circle.architecture.data.entities.Location

data class ChangeLocationModel(val isAutoLocation: Boolean, val data: Location)
