/*
 * Every parameter has a default, so Kotlin emits a no-arg constructor and missing JSON keys keep
 * these values.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class ErrorResponse(@SerializedName("message") val message: String = "unknown error",
                         @SerializedName("errors") val error: List<String> = listOf())
