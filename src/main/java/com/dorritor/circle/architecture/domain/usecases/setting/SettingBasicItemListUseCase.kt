/*
 * Exposes the repository's list of setting items as a use case. execute ignores its Unit parameter
 * and returns the repository's Single as is, and the AsyncSingleTransformer goes to the
 * SingleUseCase base class.
 */
package com.dorritor.circle.architecture.domain.usecases.setting

import com.dorritor.circle.architecture.data.entities.SettingItem
import com.dorritor.circle.architecture.data.repositories.setting.SettingRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class SettingBasicItemListUseCase @Inject constructor(private val repository: SettingRepository) :
    SingleUseCase<Unit, List<SettingItem>>(AsyncSingleTransformer()) {
    override fun execute(parameters: Unit): Single<List<SettingItem>> {
        return repository.getSettingItemList()
    }
}
