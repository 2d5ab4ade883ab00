/*
 * Edits a closet item: execute casts the untyped parameter to EditItemPostData, and editItem
 * copies its fields into an EditItemRequest and hands that, with the item's closet id, to
 * ItemRepository.editItem.
 */
package app.di.factory

import app.item.ItemRepository
import app.itemedit.EditItemPostData
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import io.reactivex.Completable

class EditItemUseCase(
  private val itemRepository: ItemRepository
) : CompletableUseCase(CompletableUseCaseParams()) {

  override fun execute(parameter: Any): Completable {
    // The cast throws ClassCastException for any other parameter type.
    return editItem(parameter = parameter as EditItemPostData)
  }

  /**
   * idMyCloset goes as a separate argument and is not part of the request body; the other eight
   * fields are copied one to one.
   */
  fun editItem(parameter: EditItemPostData) = itemRepository.editItem(parameter.idMyCloset,
      parameter.let {
        EditItemRequest(
          itemName = it.itemName,
          brandName = it.brandName,
          sourceImageUrl = it.sourceImageUrl,
          categories = it.categories,
          manualColorCode = it.manualColorCode,
          sizeName = it.sizeName,
          gender = it.gender,
          sourceImageFileName = it.sourceImageFileName
        )
      })
}
