/*
 * Sends a device token to the user repository along with the uuid kept in preference storage, and
 * returns the repository's Single of an empty response unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.user

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.data.repositories.user.UserRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.EmptyResponse

import io.reactivex.Single

import javax.inject.Inject

class PushDeviceTokenUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage
) : SingleUseCase<String, EmptyResponse>(
    AsyncSingleTransformer()
) {

    /**
     * The parameter is the device token, and it is passed first, with the stored uuid second.
     */
    override fun execute(parameter: String): Single<EmptyResponse> {
        // The uuid is read when execute runs, before anyone subscribes to the returned Single.
        val uuid = preferenceStorage.uuid
        return userRepository.pushDeviceToken(parameter, uuid)
    }
}
