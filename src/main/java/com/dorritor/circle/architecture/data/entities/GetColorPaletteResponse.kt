/*
 * Gson model wrapping the list decoded from the JSON "colors" array.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class GetColorPaletteResponse(@SerializedName("colors") val colors: List<Color>)
