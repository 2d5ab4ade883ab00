/*
 * Wraps a Content value that Gson reads from the JSON key "context".
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class JWTToken(@SerializedName("context") val content: Content)
