package app.renleria

import app.feed.model.LocationSearchQuery
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Single

/**
 * Implements EditLocationRepository by forwarding the query straight to RenleRiaService; the app
 * reference is held but never read here.
 */
class LocationSuggestRepository(
    private val api: RenleRiaService,
    private val app: MainApplication
) : EditLocationRepository {

    override fun fetch(locationParameter: LocationSearchQuery): Single<*> {
        // The two middle arguments are always passed as null; only keyword, count and
        // includeFilter come from the query.
        return api.getListSuggestLocation(
            locationParameter.locationKeyWord,
            locationParameter.count,
            null,
            null,
            locationParameter.includeFilter
        )
    }

}
