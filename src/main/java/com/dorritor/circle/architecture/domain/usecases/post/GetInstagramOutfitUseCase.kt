/*
 * Fetches Instagram outfits through PostRepository by unpacking GetInstagramOutfitParams into
 * positional arguments. Count goes first and maxId second, the reverse of their order in the data
 * class, so check the repository's parameter order before changing this call.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.InstagramOutfitResponse
import io.reactivex.Single
import javax.inject.Inject

class GetInstagramOutfitUseCase @Inject constructor(private val postRepository: PostRepository) :
    SingleUseCase<GetInstagramOutfitParams, InstagramOutfitResponse>(AsyncSingleTransformer()) {

    override fun execute(parameters: GetInstagramOutfitParams): Single<InstagramOutfitResponse> =
        postRepository.getInstagramOutfit(parameters.count, parameters.maxId)
}
