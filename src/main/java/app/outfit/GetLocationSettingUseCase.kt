package app.outfit

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import location.CacheStorage

/**
 * Passes the cached location setting through unchanged.
 */
class GetLocationSettingUseCase(private val locationService: CacheStorage) :
    UseCase<Unit, Any>(DefaultScheduler()) {
  override fun execute(parameters: Unit): Single<Any> {
    return locationService.locationSetting
  }
}
