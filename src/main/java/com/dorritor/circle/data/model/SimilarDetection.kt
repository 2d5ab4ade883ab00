package com.dorritor.circle.data.model

import F5.c_2

/**
 * Only imageName has a default (empty string); a score must always be supplied when constructing
 * one.
 */
data class SimilarDetection(
    @c_2("im_name") var imageName: String = "",
    @c_2("score") var scrore: Double
)
