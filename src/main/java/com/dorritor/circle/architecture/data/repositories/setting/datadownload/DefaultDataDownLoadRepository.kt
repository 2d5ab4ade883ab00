/*
 * Requests a data download by wrapping the type code in a request body and sending it through the
 * remote service.
 */
package com.dorritor.circle.architecture.data.repositories.setting.datadownload

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.request.DataDownLoad
import io.reactivex.Completable
import javax.inject.Inject

class DefaultDataDownLoadRepository @Inject constructor(
    private val api: RenleRiaService
): DataDownLoadRepository {
    override fun downLoad(type: Int): Completable {
        // The type is passed through without any check.
        return api.downLoadRequest(DataDownLoad(type))
    }
}
