/*
 * Sends a ChangeUserDataImportRequest to the account repository's pushUserImportSetting and
 * returns the resulting Completable, which completes or fails as the repository decides. The
 * request reaches the repository unchanged, with no validation in this use case.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.account

import com.dorritor.circle.architecture.data.entities.request.ChangeUserDataImportRequest
import com.dorritor.circle.architecture.data.repositories.setting.account.AccountRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ChangeUserImportUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) : CompletableUseCase<ChangeUserDataImportRequest>(AsyncCompletableTransformer()) {
    override fun execute(parameter: ChangeUserDataImportRequest): Completable =
        accountRepository.pushUserImportSetting(parameter)
}
