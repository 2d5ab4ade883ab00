/*
 * Reads a language string from FeedBackRepository.getLanguage and returns that Single through an
 * AsyncSingleTransformer.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.feedback

import com.dorritor.circle.architecture.data.repositories.setting.feedback.FeedBackRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class FeedBackUseCase @Inject constructor(
        private val repository: FeedBackRepository
) : SingleUseCase<Unit, String>(AsyncSingleTransformer()) {
    /**
     * The Unit parameter carries nothing and is ignored; it exists only to fill SingleUseCase's
     * input type.
     */
    override fun execute(parameters: Unit): Single<String> = repository.getLanguage()
}
