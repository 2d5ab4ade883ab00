package app.search3

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import di.styletHint.TextSearchApi
import io.reactivex.Single

class SearchOutfitItemUseCase(
    private val tagItemDetailRepository: TextSearchApi
) : UseCase<Any, SearchOutfitItemParameter>(DefaultScheduler()) {

    /**
     * Only delegates; scheduling comes from the DefaultScheduler given to UseCase.
     */
    override fun execute(parameters: SearchOutfitItemParameter): Single<Any> {
        return loadItemDetail(parameters)
    }

    /**
     * Fields go to TextSearchApi.search in declaration order, nulls included, so argument order
     * must track that signature.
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
        )
    }

}
