/*
 * Returns the current location held by the cached location storage, as a Single of Any.
 */
package app.outfit

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import location.CacheStorage

class GetCurrentLocationUseCase(private val locationService: CacheStorage) :
    SingleUseCase<Unit, Any>() {
  override fun execute(parameter: Unit): Single<Any> {
    // The identity map only widens the element type to Any.
    return locationService.currentLocation.map { it }
  }
}
