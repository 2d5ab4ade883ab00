/*
 * Declares the contract for sending a change to the user's data import setting, completing when
 * the request finishes.
 */
package com.dorritor.circle.architecture.data.repositories.setting.account

import com.dorritor.circle.architecture.data.entities.request.ChangeUserDataImportRequest
import io.reactivex.Completable

interface AccountRepository {
    fun pushUserImportSetting(changeUserDataImportRequest:ChangeUserDataImportRequest): Completable
}
