/*
 * Wraps only the id key of a JSON response.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class UserDetect (
    @field:ApiField("id")
    val id: Int
)
