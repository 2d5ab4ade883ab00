/*
 * Sign-up request fields; the profile image, place ID and place text may be null.
 */
package com.dorritor.circle.architecture.data.entities

import java.io.File

data class SignUpAcceptTermsOfUseRequest(
    val gender: Int,
    val username: String,
    val nickname: String,
    val profileImage: File?,
    val placeId: String?,
    val placeText: String?
)
