/*
 * Use case that sends one privacy setting change to the settings source and returns the server's
 * full settings response.
 */
package di.hint

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.feed.model.PrivacySettingRequest
import app.feed.model.PrivacySettingResponse
import app.setting.PrivacySettingsSource
import io.reactivex.Single

class PrivacySettingsUpdater(private val repository: PrivacySettingsSource) :
    UseCase<PrivacySettingRequest, PrivacySettingResponse>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameter: PrivacySettingRequest): Single<PrivacySettingResponse> {
        // The request map has a single entry, keyed by the type's requestKey and holding the
        // selected value, so one call changes one setting.
        val request = mapOf(
            parameter.type.requestKey to parameter.selected
        )
        return repository.setPrivacySettings(request)
    }
}
