/*
 * Holds one recommended user from a JSON response, with each property bound to its snake_case key
 * through the aliased Gson annotation.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Only idUserApp and userName are declared non-null, and every property is a var, so it can be
 * changed after parsing.
 */
data class RecommendationUser(
    @ApiField("id_user_app")
    var idUserApp: Int,

    @ApiField("username")
    var userName: String,

    @ApiField("nickname")
    var nickName: String?,

    @ApiField("user_profile_image_url")
    var userProfileImageUrl: String?,

    @ApiField("height")
    var height: Int?,

    /**
     * unit
     */
    @ApiField("unit")
    var unit: Int?,

    /**
     * badge url
     */
    @ApiField("badge_url")
    var badgeUrl: String?
)
