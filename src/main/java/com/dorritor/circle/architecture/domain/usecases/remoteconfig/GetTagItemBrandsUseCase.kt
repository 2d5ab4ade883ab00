/*
 * Fetches the admin remote config entry tag_item_brand_list through UtilityRepository and turns it
 * into a list of BrandType. Each list that the repository flow emits is mapped the same way.
 */
package com.dorritor.circle.architecture.domain.usecases.remoteconfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.data.entities.BrandType
import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetTagItemBrandsUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher, private val utilityRepository: UtilityRepository
) : NewFlowUseCase<Unit, List<BrandType>>(dispatcher) {
    companion object {
        private const val KEY = "tag_item_brand_list"
    }

    override fun execute(parameters: Unit): Flow<List<BrandType>> =
        utilityRepository.getAdminRemoteConfig(key = KEY).map { list ->
            var response = ""
            // The key match ignores case. A missing entry or a null value leaves response empty,
            // so the else branch emits an empty list.
            list.find { remote -> remote.key.equals(KEY, ignoreCase = true) }?.let {
                response = it.value ?: ""
            }
            if (response.isNotEmpty()) {
                // Gson needs the parameterized ArrayList<BrandType> type at runtime, because a
                // class literal alone loses the element type to erasure; malformed JSON makes
                // fromJson throw inside map.
                val typeToken = TypeToken.getParameterized(
                    ArrayList::class.java,
                    BrandType::class.java
                ).type
                Gson().fromJson(response, typeToken)
            } else {
                emptyList()
            }
        }

}
