/*
 * Runs the repository's logout and returns its Single of Boolean unchanged. Unlike
 * SettingLogOutUseCase it takes no string and yields a value rather than a bare Completable.
 */
package com.dorritor.circle.architecture.domain.usecases.setting

import com.dorritor.circle.architecture.data.repositories.setting.SettingRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class SettingLogoutLocalUserInfoUseCase @Inject constructor(private val repository: SettingRepository) :
    SingleUseCase<Unit, Boolean>(AsyncSingleTransformer()) {
    override fun execute(parameters: Unit): Single<Boolean> {
        return repository.logout()
    }
}
