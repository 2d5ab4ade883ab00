/*
 * Holds two flags that Gson decodes from outfit_disclaimer and outfit_hidden. Both are var, so
 * callers can change them after decoding.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class UploadVisibilityResponse(
    @SerializedName("outfit_disclaimer") var isOutfitDisclaimer: Boolean,
    @SerializedName("outfit_hidden") var isOutfitHidden: Boolean
)
