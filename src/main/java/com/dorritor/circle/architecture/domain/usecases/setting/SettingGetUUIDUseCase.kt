/*
 * Returns the repository's UUID string as an untouched Single. Compare GetUUIDUseCase, which reads
 * a uuid from preference storage instead of from SettingRepository.
 */
package com.dorritor.circle.architecture.domain.usecases.setting

import com.dorritor.circle.architecture.data.repositories.setting.SettingRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class SettingGetUUIDUseCase @Inject constructor(private val repository: SettingRepository) :
    SingleUseCase<Unit, String>(AsyncSingleTransformer()) {
    override fun execute(parameters: Unit): Single<String> {
        return repository.getUUID()
    }
}
