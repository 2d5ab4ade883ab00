/*
 * Runs a location edit as a use case on the default scheduler by passing a LocationSearchQuery to
 * the repository and returning its Single.
 */
package app.location

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.feed.model.LocationSearchQuery
import app.renleria.EditLocationRepository
import io.reactivex.Single

class EditLocationUseCase(private val editLocationRepository: EditLocationRepository) : UseCase<Any>(DefaultScheduler()) {
    fun editLocation(parameters: LocationSearchQuery): Single<Any> {
        return editLocationRepository.editLocation(parameters)
    }

    /**
     * The untyped argument must be a LocationSearchQuery; null or any other type makes the cast
     * throw.
     */
    override fun buildSingle(o: Any?): Single<Any> {
        return this.editLocation(o as LocationSearchQuery)
    }
}
