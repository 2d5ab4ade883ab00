/*
 * Reads one admin remote-config value as a Flow of strings. The key is passed to
 * getAdminRemoteConfig, and for each list that call emits, one string is emitted. That string is
 * the value of the first entry whose key matches the parameter, or an empty string when no entry
 * matches or the value is null.
 */
package com.dorritor.circle.architecture.domain.usecases.remoteconfig

import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetFirebaseRemoteDataUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val utilityRepository: UtilityRepository
) : NewFlowUseCase<String, String>(dispatcher) {
    override fun execute(parameters: String): Flow<String> {
        return object : Flow<String> {
            override suspend fun collect(collector: FlowCollector<String>) {
                utilityRepository.getAdminRemoteConfig(parameters).collect {
                    // Matching ignores case, so "Foo" finds an entry keyed "foo". If there are
                    // duplicates, the first in list order wins.
                    val value = it.firstOrNull { config -> config.key.equals(parameters, true) }
                        ?.value.orEmpty()
                    collector.emit(value)
                }
            }
        }
    }
}
