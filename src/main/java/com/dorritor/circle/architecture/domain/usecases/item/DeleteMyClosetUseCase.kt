/*
 * Deletes closet entries by passing the request unchanged to the item repository and returning its
 * Completable, with an AsyncCompletableTransformer given to the superclass.
 */
package com.dorritor.circle.architecture.domain.usecases.item

import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class DeleteMyClosetUseCase @Inject constructor(
        private val itemRepository: ItemRepository
) : CompletableUseCase<DeleteMyClosetRequest>(AsyncCompletableTransformer()) {
    /**
     * No checks happen here, so an empty or repeated idList reaches the repository as is.
     */
    override fun execute(parameter: DeleteMyClosetRequest): Completable = itemRepository.deleteMyCloset(parameter)
}
