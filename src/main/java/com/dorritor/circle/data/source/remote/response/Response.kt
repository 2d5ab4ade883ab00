package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Generic envelope: message and error list accompany a payload typed by T, which may be nullable.
 */
data class Response<T : Any?>(
    @field:c_2("message")
    var message: String,
    @field:c_2("error")
    var error: List<String>,
    @field:c_2("data")
    var data: T
)
