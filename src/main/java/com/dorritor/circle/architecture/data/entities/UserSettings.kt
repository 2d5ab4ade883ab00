/*
 * Pairs a user id with a measurement system stored as an Int code.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class UserSettings(@SerializedName("id_user_app") val idUserApp: Int,
                        @SerializedName("measurement_system") val measurementSystem: Int)
