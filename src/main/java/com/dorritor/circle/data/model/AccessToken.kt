package com.dorritor.circle.data.model

import F5.c_2

/**
 * JSON keys come from the c_2 annotations, so renaming a property leaves the wire format
 * unchanged; expire is 0 when absent.
 */
data class AccessToken(
    @c_2("token") var token: String,
    @c_2("expire") var expire: Long = 0L,
)
