/*
 * Holds the parsed "result" flag; text and isError sit outside the constructor, so equals and copy
 * ignore them.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class SignUpUserNameResponse(
    @SerializedName("result") var result: Boolean
) {
    var text = ""
    var isError = false
}
