/*
 * Runs an item search through ItemRepository and turns the TextSearchResponse it returns into a
 * SearchItemResponse. execute converts the request's brand IDs and genders into the forms
 * searchItems takes, then maps each result. The companion's extension copies the paging fields and
 * fills nullable item text and price fields with empty strings or 0.0.
 */
package app.item.search

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.OutfitItem
import com.dorritor.circle.data.model.Value
import com.dorritor.circle.data.source.remote.response.SearchItemResponse
import com.dorritor.circle.data.source.remote.response.TextSearchResponse
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository

class ItemSearchUseCase(private val itemRepository: ItemRepository) : SingleUseCase<ItemSearchRequest, SearchItemResponse>() {

    /**
     * Errors from the repository pass through the map unchanged. Brand IDs that are not integers
     * are dropped, so ["12", "x"] becomes [12]. A null list stays null.
     */
    override fun execute(parameter: ItemSearchRequest): Single<SearchItemResponse> {
        // Genders are sent as their trace keys, and the single colour code is passed as the colour
        // code.
        return itemRepository.searchItems(
            title = parameter.title,
            brandNames = parameter.brandNames,
            brandIds = parameter.brandIds?.mapNotNull { it.toIntOrNull() },
            genders = parameter.genders?.map { it.traceKey },
            colorCode = parameter.colorCode,
            sorting = parameter.sorting,
            resultLimit = parameter.resultLimit,
            page = parameter.page
        ).map { it.toSearchItemResponse() }
    }

    companion object {
        /**
         * Count, page and next-page flag are copied as they are. For each result, idPfItem goes
         * into idPrItem and starCount is widened to Long.
         */
        private fun TextSearchResponse.toSearchItemResponse(): SearchItemResponse {
            return SearchItemResponse(
                totalCount = this.resultCount,
                page = this.page,
                nextPageFlag = this.isNextPageFlg,
                result = this.results.map {
                    // A null valueMap still yields a Value, with empty strings and a 0.0 price, so
                    // each OutfitItem always carries a non-null Value.
                    OutfitItem(
                        idPrItem = it.idPfItem,
                        imgName = it.imageName ?: "",
                        brandName = it.brandName ?: "",
                        brandPageUrl = it.brandPageUrl ?: "",
                        starCount = it.starCount.toLong(),
                        starFlag = it.starFlag,
                        valueMap = Value(
                            title = it.valueMap?.title ?: "",
                            imgUrl = it.valueMap?.imageUrl ?: "",
                            currentPrice = it.valueMap?.currentPrice ?: 0.0f,
                            gender = it.valueMap?.gender ?: "",
                            category2Id = it.valueMap?.category2Id ?: "",
                        )
                    )
                }
            )
        }
    }
}
