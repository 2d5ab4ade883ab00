/*
 * Wraps a place identifier string as one variant of the sealed request model.
 */
package com.dorritor.circle.architecture.ui.ootd

data class PlaceIdData(val placeId: String) : RequestOotdDataBusinessModel()
