package app.injection.presenters

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.feed.model.OutfitListResponse
import app.pages.api.PageService
import io.reactivex.Single

class GetOutfitListUseCase(
    private val repository: PageService
) : UseCase<Unit, List<Any>?>(DefaultScheduler()) {
    override fun invoke(parameters: Unit): Single<List<Any>?> {
        // Keeps only the items from the page response; a missing item list yields an empty list.
        return repository.loadPages().map { response: OutfitListResponse -> response.getItems() ?: emptyList<Any>() }
    }
}
