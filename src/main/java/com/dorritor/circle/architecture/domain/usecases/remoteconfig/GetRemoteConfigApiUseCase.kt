/*
 * Returns the repository's admin remote-config Flow for the given key without filtering, so
 * callers receive every ConfigEntity list it emits. The key may be null, and the repository
 * decides what null means.
 */
package com.dorritor.circle.architecture.domain.usecases.remoteconfig

import com.dorritor.circle.architecture.data.entities.ConfigEntity
import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetRemoteConfigApiUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val utilityRepository: UtilityRepository
) : NewFlowUseCase<String?, List<ConfigEntity>>(dispatcher) {
    override fun execute(parameters: String?): Flow<List<ConfigEntity>> {
        return utilityRepository.getAdminRemoteConfig(parameters)
    }
}
