/*
 * Wraps optional text as a request body with the multipart/form-data media type, for the profile
 * update's parts.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.edit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Null in gives null out. An empty string still yields an empty, non-null body.
 */
internal fun createPartFromString(partString: String?): RequestBody? {
    return partString?.let { s ->
        s.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }
}
