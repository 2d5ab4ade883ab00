package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Each result is one detected region with its own similar outfits.
 */
data class OutfitVeldeNixResponse(
    @c_2("current_time")
    val currentTime: Long,
    @c_2("result")
    val result: List<OutfitVeldeNixResult>
)
