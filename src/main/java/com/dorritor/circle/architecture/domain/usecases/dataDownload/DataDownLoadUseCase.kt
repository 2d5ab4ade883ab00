package com.dorritor.circle.architecture.domain.usecases.dataDownload

import com.dorritor.circle.architecture.data.repositories.setting.datadownload.DataDownLoadRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class DataDownLoadUseCase @Inject constructor(private val dataDownLoadRepository: DataDownLoadRepository) :
    CompletableUseCase(AsyncCompletableTransformer<Any>()) {
    override fun execute(parameter: Any): Completable {
        // Casts the untyped parameter to Int, so any non-Int value throws ClassCastException
        // before the repository is reached.
        return execute(parameter as Int)
    }

    /**
     * Typed entry point that skips the cast in the override above.
     */
    fun execute(parameters: Int): Completable {
        return dataDownLoadRepository.downLoad(parameters)
    }
}
