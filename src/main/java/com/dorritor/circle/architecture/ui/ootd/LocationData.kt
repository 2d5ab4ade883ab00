/*
 * Latitude and longitude, kept as strings, used as one RequestOotdDataBusinessModel subtype.
 */
package com.dorritor.circle.architecture.ui.ootd

data class LocationData(val latitude: String, val longitude: String) : RequestOotdDataBusinessModel()
