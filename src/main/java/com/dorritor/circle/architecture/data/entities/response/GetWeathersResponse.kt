/*
 * Wraps the JSON weather object; the property is nullable, so a missing key decodes to null.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class GetWeathersResponse(
    @SerializedName("weather")
    val weather: WeathersResponse?
)
