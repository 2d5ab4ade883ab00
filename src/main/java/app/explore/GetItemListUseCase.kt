package app.explore

import app.feed.model.FeedItemsResponse
import app.repository.settings.NotificationSettingsRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class GetItemListUseCase(
    private val utilityRepository: NotificationSettingsRepository
) : UseCase<Unit>(DefaultScheduler()) {

    /**
     * Fetches the item list and emits only its items, dropping the rest of the response.
     */
    override fun buildUseCaseSingle(parameters: Unit): Single<*> {
        return utilityRepository.fetchItemList().map {
            extractItems(it)
        }
    }

    private fun extractItems(it: FeedItemsResponse): List<*> {
        return it.items
    }
}
