package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Both fields are var, so holders of this object can change the flags after it is built.
 */
data class UploadVisibilityResponse(
    @c_2("outfit_disclaimer") var isOutfitDisclaimer: Boolean,
    @c_2("outfit_hidden") var isOutfitHidden: Boolean
)
