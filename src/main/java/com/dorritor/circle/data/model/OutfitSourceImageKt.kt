/*
 * Converts the API image model into the detail screen's OutfitImage by passing fields
 * positionally.
 */
@file:JvmName("OutfitSourceImageKt")

package com.dorritor.circle.data.model

import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitImage

/**
 * The argument order url, width, height, originalUrl must match OutfitImage's constructor.
 */
fun OutfitSourceImage.transform(): OutfitImage = OutfitImage(
    url, width, height, originalUrl
)
