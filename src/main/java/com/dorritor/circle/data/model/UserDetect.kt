package com.dorritor.circle.data.model

import json.ApiField

/**
 * Holds only the numeric id read from the "id" key.
 */
data class UserDetect (
    @field:ApiField("id")
    val id: Int
)
