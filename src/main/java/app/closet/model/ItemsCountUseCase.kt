/*
 * Builds an item search count request from the parameters and emits just the count. execute
 * delegates to countItems, which strips nulls from the lists before calling
 * ItemRepository.getItemsSearchCount.
 */
package app.closet.model

import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase

class ItemsCountUseCase constructor(
    private val itemRepository: ItemRepository,
) : SingleUseCase<GetItemsSearchCountParams, Int?>() {

  override fun execute(parameter: GetItemsSearchCountParams): Single<Int?> = countItems(parameter)

  fun countItems(parameter: GetItemsSearchCountParams): Single<Int?> {
    return itemRepository
        .getItemsSearchCount(
            query = parameter.query,
            brandNames = parameter.brandNames?.filterNotNull(),
            brandIds = parameter.brandIds?.mapNotNull { it?.toIntOrNull() },
            genders = parameter.genders?.filterNotNull())
        .map { it.count }
  }
}
