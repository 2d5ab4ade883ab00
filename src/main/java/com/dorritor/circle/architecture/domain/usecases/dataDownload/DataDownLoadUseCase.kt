/*
 * Starts a download through the settings data-download repository and reports it as a Completable,
 * chosen by an Int parameter.
 */
package com.dorritor.circle.architecture.domain.usecases.dataDownload

import com.dorritor.circle.architecture.data.repositories.setting.datadownload.DataDownLoadRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * An AsyncCompletableTransformer is handed to the CompletableUseCase base class, and execute
 * itself only delegates to the repository.
 */
class DataDownLoadUseCase @Inject constructor(private val dataDownLoadRepository: DataDownLoadRepository) :
    CompletableUseCase<Int>(AsyncCompletableTransformer()) {
    override fun execute(parameters: Int): Completable {
        return dataDownLoadRepository.downLoad(parameters)
    }
}
