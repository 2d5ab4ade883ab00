/*
 * Wraps a location with an auto-location flag, and data-class equality drives row diffing.
 */
package com.dorritor.circle.architecture.ui.ootd.changelocation

import com.dorritor.circle.architecture.data.entities.Location

data class ChangeLocationModel(
    val isAutoLocation: Boolean,
    val data: Location
)
