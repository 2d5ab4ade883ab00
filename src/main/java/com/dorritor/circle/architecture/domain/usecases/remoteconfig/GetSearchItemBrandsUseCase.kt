/*
 * Loads the search item brand list from admin remote config. It requests a fixed key, takes the
 * first entry whose key matches ignoring case, and parses that entry's value with Gson as a JSON
 * array of BrandType. One list is emitted for each upstream emission.
 */
package com.dorritor.circle.architecture.domain.usecases.remoteconfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.data.entities.BrandType
import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetSearchItemBrandsUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val utilityRepository: UtilityRepository
) : NewFlowUseCase<Unit, List<BrandType>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<List<BrandType>> {
        return object : Flow<List<BrandType>> {
            override suspend fun collect(collector: FlowCollector<List<BrandType>>) {
                utilityRepository.getAdminRemoteConfig(KEY).collect {
                    val data = it.firstOrNull { config -> config.key.equals(KEY, true) }
                    // A missing entry or a null or empty value gives an empty list. Malformed JSON
                    // makes fromJson throw, which ends the flow with that error.
                    val response: List<BrandType> = if (!data?.value.isNullOrEmpty()) Gson().fromJson(
                        data?.value,
                        TypeToken.getParameterized(ArrayList::class.java, BrandType::class.java).type
                    ) else listOf()
                    collector.emit(response)
                }
            }
        }
    }

    companion object {
        private const val KEY = "search_item_brand_list"
    }

}
