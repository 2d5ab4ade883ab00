/*
 * Updates an outfit's GalroLio by passing the params whole to PostRepository.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class UpdateGalroLioUseCase @Inject constructor(private val postRepository: PostRepository)
    : CompletableUseCase<UpdateGalroLioParams>(AsyncCompletableTransformer()) {
   override fun execute(parameters: UpdateGalroLioParams): Completable {
       // The repository splits the params into outfitId and body for the service call.
       return postRepository.updateGalroLio(parameters)
   }
}
