/*
 * Tips block of the outfit detail reply: a guideline string and free text.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField

data class OotdDetailTipsResponse(
    @ApiField("guideline") val guidelines: String,
    @ApiField("text") val text: String
)
