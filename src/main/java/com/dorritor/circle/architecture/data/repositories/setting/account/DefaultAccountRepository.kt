/*
 * Implements the account repository by forwarding the import setting request unchanged to the
 * injected remote service, which supplies the returned Completable.
 */
package com.dorritor.circle.architecture.data.repositories.setting.account

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.request.ChangeUserDataImportRequest
import io.reactivex.Completable
import javax.inject.Inject

class DefaultAccountRepository @Inject constructor(
    private val api: RenleRiaService
):AccountRepository {
    override fun pushUserImportSetting(changeUserDataImportRequest: ChangeUserDataImportRequest): Completable {
        // Nothing is added here: no mapping, retry or scheduling.
        return api.pushUserImportSetting(changeUserDataImportRequest)
    }
}
