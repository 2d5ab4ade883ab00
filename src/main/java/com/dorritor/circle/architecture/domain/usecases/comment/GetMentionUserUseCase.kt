/*
 * Fetches mention users from the user repository, not the comment repository. It forwards the
 * parameter's q and resultLimit and returns a Single of MentionResponse. It shares
 * GetMentionRequestParameters with the hashtag lookup and gives an AsyncSingleTransformer to its
 * base class.
 */
package com.dorritor.circle.architecture.domain.usecases.comment

import com.dorritor.circle.architecture.data.entities.GetMentionRequestParameters
import com.dorritor.circle.architecture.data.repositories.user.UserRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.MentionResponse

import io.reactivex.Single

import javax.inject.Inject

class GetMentionUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) : SingleUseCase<GetMentionRequestParameters, MentionResponse>(AsyncSingleTransformer()) {
    public override fun execute(parameters: GetMentionRequestParameters): Single<MentionResponse> = userRepository.getMentionUser(parameters.q, parameters.resultLimit)
}
