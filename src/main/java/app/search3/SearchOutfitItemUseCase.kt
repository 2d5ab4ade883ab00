/*
 * Runs an outfit item text search: execute hands the parameter to loadItemDetail, which passes its
 * seven fields, in order, to TextSearchApi.search.
 */
package app.search3

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import di.styletHint.TextSearchApi
import io.reactivex.Single

class SearchOutfitItemUseCase(
    private val tagItemDetailRepository: TextSearchApi
) : SingleUseCase<SearchOutfitItemParameter, Any>() {

    /**
     * Only delegates; scheduling comes from SingleUseCase's default transformer.
     */
    override fun execute(parameters: SearchOutfitItemParameter): Single<Any> {
        return loadItemDetail(parameters)
    }

    /**
     * The cast to Any can't fail, because every value is an Any; it only widens the static type.
     */
    fun loadItemDetail(parameter: SearchOutfitItemParameter): Single<Any> {
        return tagItemDetailRepository.search(
            parameter.title,
            parameter.brandId,
            parameter.brandName,
            parameter.gender,
            parameter.resultLimit,
            parameter.type,
            parameter.page
        ).cast(Any::class.java)
    }

}
