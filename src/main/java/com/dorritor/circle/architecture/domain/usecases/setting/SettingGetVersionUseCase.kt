/*
 * Passes the repository's version-name lookup through as a Single of SettingItem and ignores the
 * Unit parameter. The item arrives from the repository as is, and the AsyncSingleTransformer is
 * given to the base class.
 */
package com.dorritor.circle.architecture.domain.usecases.setting

import com.dorritor.circle.architecture.data.entities.SettingItem
import com.dorritor.circle.architecture.data.repositories.setting.SettingRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class SettingGetVersionUseCase @Inject constructor(private val repository: SettingRepository) :
    SingleUseCase<Unit, SettingItem>(AsyncSingleTransformer()) {
    override fun execute(parameters: Unit): Single<SettingItem> {
        return repository.getVersionName()
    }
}
