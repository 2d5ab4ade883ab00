/*
 * Generic envelope holding a message, a list of error strings and a typed data payload.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The bound Any? lets T be a nullable type.
 */
data class Response<T : Any?>(
    @field:SerializedName("message")
    var message: String,
    @field:SerializedName("error")
    var error: List<String>,
    @field:SerializedName("data")
    var data: T
)
