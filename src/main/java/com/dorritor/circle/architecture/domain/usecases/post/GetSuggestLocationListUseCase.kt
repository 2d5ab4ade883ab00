/*
 * Fetches suggested locations by passing UploadOutfitSuggestLocationParams unchanged to
 * PostRepository.getSuggestLocationList and returning its Single as is.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.entities.LocationResponse
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetSuggestLocationListUseCase @Inject constructor(private val postRepository: PostRepository) :
        SingleUseCase<UploadOutfitSuggestLocationParams, LocationResponse>(AsyncSingleTransformer()) {

    override fun execute(parameter: UploadOutfitSuggestLocationParams): Single<LocationResponse> =
            postRepository.getSuggestLocationList(parameter)

    companion object {
        // A public location limit of 100. execute does not apply it, so any limit has to arrive
        // already set inside the params it receives.
        const val DEFAULT_LIMIT_LOCATION = 100
    }
}
