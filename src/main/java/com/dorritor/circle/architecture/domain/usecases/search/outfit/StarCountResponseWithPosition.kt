/*
 * Keeps a PostOutfitStarResponse together with its position, and both fields are mutable.
 */
package com.dorritor.circle.architecture.domain.usecases.search.outfit

import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse

data class StarCountResponseWithPosition(var starCountResponse: PostOutfitStarResponse, var position: Int)
