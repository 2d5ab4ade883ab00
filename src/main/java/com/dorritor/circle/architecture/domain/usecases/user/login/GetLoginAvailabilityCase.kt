/*
 * Reads the login availability setting from admin remote config as a flow. Each list the
 * repository emits is searched for the login_availability entry, and that entry's value is parsed
 * by Gson into a LoginAvailabilityResponse.
 */
package com.dorritor.circle.architecture.domain.usecases.user.login

import com.google.gson.Gson
import com.dorritor.circle.architecture.data.entities.response.LoginAvailabilityResponse
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import notification.NotificationSettingsRepository

class GetLoginAvailabilityCase(
    dispatcher: CoroutineDispatcher,
    private val utilityRepository: NotificationSettingsRepository
) : NewFlowUseCase<Unit, LoginAvailabilityResponse>(dispatcher) {

    companion object {}

    /**
     * The Unit parameter is unused. One response is emitted for each list the repository emits, so
     * every config update produces a new parse.
     */
    override fun execute(parameter: Unit): Flow<LoginAvailabilityResponse> {
        return utilityRepository.getAdminRemoteConfig("login_availability").map {
            // Pick the entry whose key matches, ignoring case; missing entries parse as empty JSON
            val value = it.find { res -> res.key.equals("login_availability", true) }?.value ?: ""
            Gson().fromJson(value, LoginAvailabilityResponse::class.java)
        }
    }
}
