/*
 * Passes a drop-ins migration request straight to the API service and returns the resulting
 * Completable without adding any handling.
 */
package promotion

import app.coupon.domain.DropInsMigrationRequest
import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Completable

class DropInsMigrationService(private val apiService: RenleRiaService) {
    fun dropInsMigration(parameter: DropInsMigrationRequest): Completable {
        return apiService.dropInsMigration(parameter)
    }
}
