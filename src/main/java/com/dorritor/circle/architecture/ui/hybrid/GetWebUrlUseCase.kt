/*
 * Looks up a web URL from the admin remote config: it keeps the first entry whose key matches the
 * requested key ignoring case and emits its value, or an empty string when nothing matches or the
 * value is null.
 */
package com.dorritor.circle.architecture.ui.hybrid

import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository

class GetWebUrlUseCase(
    dispatcher: CoroutineDispatcher,
    private val utilityRepository: UtilityRepository
) : NewFlowUseCase<String, String>(dispatcher) {

    override fun execute(key: String): Flow<String> =
        utilityRepository.getAdminRemoteConfig(key).map { urls ->
            urls.firstOrNull { it.key.equals(key, true) }?.value.orEmpty()
        }
}
