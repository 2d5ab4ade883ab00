/*
 * Deletes closet entries by passing a DeleteMyClosetRequest to ItemRepository.deleteMyCloset and
 * returning the repository's Completable.
 */
package app.di.factory

import app.item.ItemRepository
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import io.reactivex.Completable

class DeleteMyClosetUseCase(
  private val itemRepository: ItemRepository
) : CompletableUseCase(CompletableUseCaseParams()) {

  override fun execute(parameter: Any): Completable {
    // The cast throws ClassCastException if execute gets anything other than a
    // DeleteMyClosetRequest.
    return deleteMyCloset((parameter as DeleteMyClosetRequest))
  }

  fun deleteMyCloset(parameter: DeleteMyClosetRequest) = itemRepository.deleteMyCloset(
    parameter)

}
