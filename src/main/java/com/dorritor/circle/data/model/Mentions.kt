package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each field binds through SerializedName to the serialized key it names.
 */
data class Mentions(
    @field:SerializedName("id")
    var id: String,
    @field:SerializedName("username")
    var username: String,
    @field:SerializedName("nickname")
    var nickname: String
)
