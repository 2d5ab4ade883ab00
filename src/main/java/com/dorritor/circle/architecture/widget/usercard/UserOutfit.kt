package com.dorritor.circle.architecture.widget.usercard

/**
 * Data model class for each user outfit on [UserCardView]
 *
 * @param [idOutfit] ID of user outfit
 * @param [sourceImageUrl] user outfit image url
 * @param [caption] user outfit description
 */
data class UserOutfit(
        val idOutfit: Int,
        val sourceImageUrl: String?,
        val caption: String?
)
