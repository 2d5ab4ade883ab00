/*
 * Builds a multipart profile-update request from an UpdateUserProfileRequest and sends it through
 * the api service, returning that call's Completable. Each optional text field becomes a nullable
 * part through createPartFromString. The optional image file becomes a form-data file part.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.edit

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.UpdateUserProfileRequest
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import com.dorritor.circle.data.source.remote.request.ProgressRequestBody

import io.reactivex.Completable

import javax.inject.Inject

import okhttp3.MultipartBody

class UpdateUserProfileUseCase @Inject constructor(
    private val api: RenleRiaService
) : CompletableUseCase<UpdateUserProfileRequest>(AsyncCompletableTransformer()) {

    override fun execute(parameter: UpdateUserProfileRequest): Completable {
        // Inside run, name resolves to the image file's own name, because the local name val is
        // declared further down. A null file leaves filePart null.
        val filePart = parameter.legacyProfileImageFile?.run {
            val requestFile = ProgressRequestBody(null, this)
            MultipartBody.Part.createFormData(
                "profile_image_file",
                name,
                requestFile
            )
        }

        val nameString = parameter.nickName
        // Only the nickname is blank-checked. Null or whitespace such as "  " gives no part, while
        // the other fields send an empty string as an empty part.
        val name = if (nameString == null || nameString.isBlank()) null
        else createPartFromString(nameString)
        val gender = createPartFromString(parameter.gender?.toString())
        val height = createPartFromString(parameter.height?.toString())
        val placeId = createPartFromString(parameter.placeId)
        val placeMainText = createPartFromString(parameter.placeMainText)
        val biography = createPartFromString(parameter.biography)
        val profileSiteLink = createPartFromString(parameter.profileSiteLink)
        val responseUserName = createPartFromString(parameter.code)

        // The arguments are positional and most share the RequestBody? type, so swapping two of
        // them still compiles. Their order must match updateUserProfile's parameters, with the
        // code field going last.
        return api.updateUserProfile(
            filePart,
            name,
            gender,
            height,
            placeId,
            placeMainText,
            biography,
            profileSiteLink,
            responseUserName
        )
    }
}
