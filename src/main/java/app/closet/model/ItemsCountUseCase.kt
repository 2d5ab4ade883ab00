package app.closet.model

import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import com.dorritor.circle.architecture.domain.common.UseCase

/**
 * Only the count is kept from the repository result; it may be null.
 */
class ItemsCountUseCase constructor(
    private val itemRepository: ItemRepository,
) : UseCase<GetItemsSearchCountParams, Int?>() {

  override fun execute(parameter: GetItemsSearchCountParams): Single<Int?> = countItems(parameter)

  fun countItems(parameter: GetItemsSearchCountParams): Single<Int?> {
    // brandIds is forwarded even when null.
    return itemRepository
        .getItemsCount(
            query = parameter.query,
            brandNames = parameter.brandNames,
            brandIds = parameter.brandIds,
            genders = parameter.genders)
        .map { it.count }
  }
}
