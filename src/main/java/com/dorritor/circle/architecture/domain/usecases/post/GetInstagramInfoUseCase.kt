/*
 * Requests Instagram info from PostRepository with no input and returns that Single as is. The
 * Unit parameter only fits the SingleUseCase signature, and AsyncSingleTransformer is supplied to
 * the base class.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.entities.response.InstagramInfoResponse
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetInstagramInfoUseCase @Inject constructor(private val postRepository: PostRepository) :
        SingleUseCase<Unit, InstagramInfoResponse>(AsyncSingleTransformer()) {

    override fun execute(parameters: Unit): Single<InstagramInfoResponse> = postRepository.getInstagramInfo()
}
