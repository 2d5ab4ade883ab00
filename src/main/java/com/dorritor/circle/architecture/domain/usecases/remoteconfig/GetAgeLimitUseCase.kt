/*
 * Reads the age-limit entry from the admin remote config and emits it as a map of string keys to
 * integer limits. The entry's value is JSON decoded by Gson into a HashMap; a missing or empty
 * value yields an empty map.
 */
package com.dorritor.circle.architecture.domain.usecases.remoteconfig

import notification.NotificationSettingsRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.HashMap
import java.util.Locale

class GetAgeLimitUseCase(
    dispatcher: CoroutineDispatcher,
    private val utilityRepository: NotificationSettingsRepository,
) : NewFlowUseCase<Unit, Map<String, Int>>(dispatcher) {
    /**
     * For a value of {"teen":13,"Teen":16}, both keys become TEEN after upper-casing, so only one
     * of the two limits survives.
     */
    override fun execute(parameters: Unit): Flow<Map<String, Int>> =
        utilityRepository.getAdminRemoteConfig(AGE_LIMITED_KEY).map {
            // Key matching ignores case, and only the first match is used.
            val data = it.firstOrNull { item ->
                item.key.equals(AGE_LIMITED_KEY, true)
            }?.value ?: ""
            // Keys are upper-cased so lookups do not depend on their case in the config
            (if (!data.isNullOrEmpty()) Gson().fromJson<Map<String, Int>>(
                data,
                TypeToken.getParameterized(
                    HashMap::class.java,
                    String::class.java,
                    Int::class.javaObjectType
                ).type
            )!! else mapOf()).mapKeys { (k, _) ->
                k.uppercase(Locale.US)
            }
        }

    companion object {
        private const val AGE_LIMITED_KEY = "age_limit"
    }
}
