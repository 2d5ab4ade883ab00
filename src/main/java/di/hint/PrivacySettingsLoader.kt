/*
 * Use case that loads the privacy settings from the settings source and turns the response into a
 * map of setting type to flag, so the settings screen can look up each switch by type.
 */
package di.hint

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.feed.model.PrivacySettingResponse
import app.setting.PrivacySettingsSource
import com.dorritor.circle.architecture.ui.setting.privacy.PrivacySettingType
import io.reactivex.Single

class PrivacySettingsLoader(private val repository: PrivacySettingsSource) :
    UseCase<Unit, Map<PrivacySettingType, Boolean>>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameter: Unit): Single<Map<PrivacySettingType, Boolean>> {
        return repository.getPrivacySettings()
            .map { repose -> toPrivacyMap(repose) }
    }

    /**
     * The map holds exactly four entries, one per listed type: outfit image, profile, geo location
     * and activity log, each taken from the matching response field.
     */
    private fun toPrivacyMap(response: PrivacySettingResponse): Map<PrivacySettingType, Boolean> {
        return mapOf(
            PrivacySettingType.OutfitImage to response.outfitImage,
            PrivacySettingType.ProfileInformation to response.profile,
            PrivacySettingType.GeoLocation to response.geoLocation,
            PrivacySettingType.ActivityLogs to response.activityLog)
    }
}
