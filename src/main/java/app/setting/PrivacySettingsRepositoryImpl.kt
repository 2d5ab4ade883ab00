/*
 * Forwards privacy-settings reads and writes to the remote API service and returns the API's
 * Single directly. setPrivacySettings sends the given map unchanged.
 */
package app.setting

import com.dorritor.circle.architecture.data.api.RenleRiaService

import io.reactivex.Single

class PrivacySettingsRepositoryImpl(
    private val api: RenleRiaService
) : PrivacySettingsSource {

    override fun getPrivacySettings(): Single<PrivacySettingsResult> {
        return api.getPrivacySettings()
    }

    override fun setPrivacySettings(map: Map<String, Any>): Single<PrivacySettingsResult> {
        return api.setPrivacySettings(map)
    }
}
