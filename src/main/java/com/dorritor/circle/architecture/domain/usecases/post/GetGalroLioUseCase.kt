/*
 * Fetches the GalroLio for an integer argument by delegating to PostRepository.getGalroLio. The
 * argument passes through untouched, the repository's Single is returned as is, and
 * AsyncSingleTransformer goes to the base.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.GalroLio
import io.reactivex.Single
import javax.inject.Inject

class GetGalroLioUseCase @Inject constructor(private val postRepository: PostRepository) :
        SingleUseCase<Int, GalroLio>(AsyncSingleTransformer()) {

    override fun execute(parameters: Int): Single<GalroLio> = postRepository.getGalroLio(parameters)
}
