/*
 * Wraps the user-related calls of the remote API: mention lookup, popular users, profiles, report
 * options and device tokens. Each method forwards its arguments unchanged and returns the API's
 * Single.
 */
package com.dorritor.circle.architecture.data.repositories.user

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.GetUsersProfileResponse
import com.dorritor.circle.architecture.data.entities.PopularUserResponse
import com.dorritor.circle.architecture.data.entities.Report
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.response.EmptyResponse
import com.dorritor.circle.data.source.remote.response.MentionResponse

import io.reactivex.Single

import javax.inject.Inject

class UserRepository @Inject constructor(
    private val api: RenleRiaService
) {
    fun getMentionUser(q: String, resultLimit: Int): Single<MentionResponse> {
        return api.getMentions(q, resultLimit)
    }

    /**
     * Arguments are passed by position in the same order, so reordering either signature would
     * swap values of the same type, such as the three location strings.
     */
    fun getPopularUsers(
        optionGender: Int,
        optionRecency: Int,
        resultLimit: Int,
        locationCountry: String,
        locationLevel1: String,
        locationLocality: String,
        page: Int
    ): Single<PopularUserResponse> =
        api.getPopularUsers(
            optionGender,
            optionRecency,
            resultLimit,
            locationCountry,
            locationLevel1,
            locationLocality,
            page
        )

    fun getCurrentUserProfile(): Single<User> = api.getCurrentUserProfile()

    /**
     * userIds is one String, not a list, so joining several ids is up to the caller.
     */
    fun getUserProfiles(userIds: String): Single<GetUsersProfileResponse> = api.getUserProfiles(userIds)

    /**
     * Fetches the report selection for codeType.
     */
    fun getDeleteSelection(codeType: Int): Single<Report> = api.getReportSelection(codeType)

    fun pushDeviceToken(token: String, uuid: String): Single<EmptyResponse> = api.pushDeviceToken(token, uuid)
}
