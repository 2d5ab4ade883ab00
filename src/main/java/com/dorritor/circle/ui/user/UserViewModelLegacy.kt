/*
 * Implements UserViewModelType with fixed empty defaults for tags, label and description, and
 * mutable location and request token. Its only real work is fetching a Twitter request token
 * through LoginRepository and reducing an incomplete response to an empty string.
 */
package com.dorritor.circle.ui.user

import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.data.model.UserGender
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.remote.response.RequestTokenTwitterResponse
import reactive.SingleResult
import userviewmodel.UserViewModelType

class UserViewModelLegacy(
    private val localRepository: LocalDataSource,
    private val loginRepository: LoginRepository
) : UserViewModelType {

    override var location: Location? = null

    override var requestToken: String? = null

    private var gender: Int = UserGender.NON_GENDER.value
    private var nickname = ""
    private var bio = ""
    private var email = ""
    private var phone = ""
    private var website = ""
    private var avatarUrl = ""
    override val tags: List<String> = emptyList()
    override val label = ""
    override val description = ""
    /**
     * Returns the token only if the callback is confirmed and both token and secret are non-blank.
     * An unconfirmed callback, or a blank secret with a valid token, yields an empty string.
     */
    private fun validToken(response: RequestTokenTwitterResponse): String {
        return if (!response.oauthCallbackConfirmed ||
            response.oauthToken.isBlank() ||
            response.oauthTokenSecret.isBlank()
        )
            ""
        else
            response.oauthToken
    }

    /**
     * Errors from the repository are not caught here; they pass through to the subscriber.
     */
    override fun getTwitterRequestToken(): SingleResult<String> =
        loginRepository.requestToken().map {
            validToken(it)
        }
}
