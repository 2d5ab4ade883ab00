package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * The current version of the terms of use.
 */
data class Version(
    @field:SerializedName("term_version")
    val termVersion: String?
)
