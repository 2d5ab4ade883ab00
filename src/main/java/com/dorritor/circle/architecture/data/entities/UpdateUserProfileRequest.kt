/*
 * Groups the values for a profile update. Every property is nullable and defaults to null, so a
 * caller passes only the ones it sets.
 */
package com.dorritor.circle.architecture.data.entities

import java.io.File

class UpdateUserProfileRequest(
        var legacyProfileImageFile: File? = null,
        var nickName: String? = null,
        var gender: Int? = null,
        var height: Int? = null,
        var placeId: String? = null,
        var placeMainText: String? = null,
        var biography: String? = null,
        var profileSiteLink: String? = null,
        var code: String? = null
)
