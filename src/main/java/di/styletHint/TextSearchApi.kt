package di.styletHint

import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Single

class TextSearchApi(private val renleRiaService: RenleRiaService) {

    fun search(
        title: String?,
        brandId: Int?,
        brandName: List<String>?,
        gender: List<String>?,
        resultLimit: Int,
        type: Int,
        page: Int
    ): Single<*> {

        // A single brand id is wrapped in a one-element list, and a null id stays null.
        return renleRiaService.textSearch(
            title = title,
            brandId = brandId?.let { listOf(it) },
            brandName = brandName,
            gender = gender,
            resultLimit = resultLimit,
            page = page,
            dedupeMode = type
        )
    }
}
