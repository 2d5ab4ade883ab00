package di.styletHint

import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Single

class TextSearchApi(private val renleRiaService: RenleRiaService) {

    fun search(
        query: String?,
        gender: Int?,
        favoriteCategories: List<Long>?,
        searchType: List<Long>?,
        size: Int,
        page: Int,
        userId: Int
    ): Single<*> {

        // A single gender is wrapped in a one-element list, and a null gender stays null.
        return renleRiaService.textSearch(
            query = query,
            gender = gender?.let { listOf(it) },
            favoriteCategories = favoriteCategories,
            searchType = searchType,
            size = size,
            page = page,
            userId = userId
        )
    }
}
