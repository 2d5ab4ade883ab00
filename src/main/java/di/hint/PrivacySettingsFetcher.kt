/*
 * Use case that fetches the privacy settings straight from the API service, with no input,
 * returning the raw response on the default scheduler.
 */
package di.hint

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.feed.model.PrivacySettingResponse
import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Single

class PrivacySettingsFetcher(private val api: RenleRiaService) :
    UseCase<Unit, PrivacySettingResponse>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameter: Unit): Single<PrivacySettingResponse> {
        return api.getPrivacySettings()
    }
}
