/*
 * Sends a change-import-setting request to AccountRepository as a Completable. run, the base-class
 * entry point, delegates to pushUserImportSetting.
 */
package app.user.usecase

import app.account.AccountRepository
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import com.dorritor.circle.architecture.data.entities.request.ChangeUserDataImportRequest
import io.reactivex.Completable

class PushUserImportSettingUseCase(
    private val accountRepository: AccountRepository
) : CompletableUseCase<ChangeUserDataImportRequest>(CompletableUseCaseParams()) {
    override fun run(parameters: ChangeUserDataImportRequest?): Completable {
        // A null request throws a NullPointerException here.
        return pushUserImportSetting(parameters!!)
    }

    fun pushUserImportSetting(parameter: ChangeUserDataImportRequest): Completable {
        return accountRepository.pushUserImportSetting(parameter)
    }
}
