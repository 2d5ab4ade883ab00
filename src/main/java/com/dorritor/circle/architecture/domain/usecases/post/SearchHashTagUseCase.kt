/*
 * Runs a hashtag search by URL-encoding the keyword and handing it with the limit to
 * PostRepository.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.HashtagResponse
import io.reactivex.Single
import java.net.URLEncoder
import javax.inject.Inject

class SearchHashTagUseCase @Inject constructor(
    private val postRepository: PostRepository
) : SingleUseCase<SearchHashTagParams, HashtagResponse>(AsyncSingleTransformer()) {

    override fun execute(parameters: SearchHashTagParams): Single<HashtagResponse> {
        return postRepository.searchHashTagList(
            URLEncoder.encode(parameters.keyword, ENCODE_URL),
            parameters.resultLimit
        )
    }


    companion object {
        /**
         * Public, so callers can pass the same limit explicitly.
         */
        const val DEFAULT_SEARCH_HASHTAG_LIMIT_ITEM = 20
        private const val ENCODE_URL = "UTF-8"
    }
}
