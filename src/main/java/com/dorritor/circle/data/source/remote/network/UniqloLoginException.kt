/*
 * Login error body from Gson that can also be thrown, its message becoming the Throwable message.
 */
package com.dorritor.circle.data.source.remote.network

import com.google.gson.annotations.SerializedName as ApiField

data class UniqloLoginException(
    @ApiField("message")
    val messageError: String,
    @ApiField("errors")
    val errors: List<String>
) : Throwable(messageError)
