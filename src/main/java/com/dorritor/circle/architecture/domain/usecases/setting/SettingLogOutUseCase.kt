/*
 * Runs the repository's SNS logout for the String it is given and returns that Completable
 * unchanged. Nothing is checked here, so any string, including an empty one, goes straight to the
 * repository.
 */
package com.dorritor.circle.architecture.domain.usecases.setting

import com.dorritor.circle.architecture.data.repositories.setting.SettingRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SettingLogOutUseCase @Inject constructor(private val repository: SettingRepository) :
    CompletableUseCase<String>(AsyncCompletableTransformer()) {
    override fun execute(parameters: String): Completable {
        return repository.logOutSNS(parameters)
    }
}
