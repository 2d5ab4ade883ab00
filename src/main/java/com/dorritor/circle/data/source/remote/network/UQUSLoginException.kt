/*
 * Holds a login error body that Gson fills from its message and errors keys.
 */
package com.dorritor.circle.data.source.remote.network

import com.google.gson.annotations.SerializedName as ApiField

data class UQUSLoginException(
    @ApiField("message")
    val message: String,
    @ApiField("errors")
    val errors: List<String>? = arrayListOf()
)
