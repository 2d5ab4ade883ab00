/*
 * RenleRiaRepository whose badge call passes straight to RenleRiaService.getNotificationBadge.
 */
package app.notification2

import com.dorritor.circle.architecture.data.api.RenleRiaService

class RenleRiaBadgeRepository(private val api: RenleRiaService) : RenleRiaRepository {
    override fun getNotificationBadge() = api.getNotificationBadge()
}
