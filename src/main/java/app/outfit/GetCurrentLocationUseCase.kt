package app.outfit

import domain.DefaultScheduler
import domain.UseCase
import io.reactivex.Single
import location.CacheStorage

/**
 * Passes the cached current location through unchanged.
 */
class GetCurrentLocationUseCase(private val locationService: CacheStorage) :
    UseCase<Unit, Any>(DefaultScheduler()) {
  override fun execute(parameters: Unit): Single<Any> {
    return locationService.currentLocation
  }
}
