/*
 * Looks up hashtags by passing the parameter's q and resultLimit to the comment repository, and
 * returns a Single of HashtagResponse. The base class gets an AsyncSingleTransformer, which
 * subscribes on the io scheduler and observes on the Android main thread.
 */
package com.dorritor.circle.architecture.domain.usecases.comment

import com.dorritor.circle.architecture.data.entities.GetMentionRequestParameters
import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.HashtagResponse

import io.reactivex.Single

import javax.inject.Inject

class GetMentionHashtagUseCase @Inject constructor(
    val commentRepository: CommentRepository
) : SingleUseCase<GetMentionRequestParameters, HashtagResponse>(AsyncSingleTransformer()) {
    public override fun execute(parameters: GetMentionRequestParameters): Single<HashtagResponse>  = commentRepository.getMentionHashtag(parameters.q, parameters.resultLimit)
}
