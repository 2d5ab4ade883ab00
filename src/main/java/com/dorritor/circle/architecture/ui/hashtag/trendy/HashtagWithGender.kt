/*
 * Pairs a hashtag's text with an OutfitGender value.
 */
package com.dorritor.circle.architecture.ui.hashtag.trendy

import com.dorritor.circle.architecture.data.entities.OutfitGender

data class HashtagWithGender(
    val hashTag: String,
    val gender: OutfitGender
)
