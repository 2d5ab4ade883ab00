/*
 * Implements PrivacySettingRepository by handing both calls to RenleRiaService. Reads come back as
 * a PrivacySettingResponse, and writes send the given map of setting name to Boolean and return
 * the service's patch response unchanged.
 */
package com.dorritor.circle.architecture.data.repositories.setting

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.PrivacySettingResponse
import com.dorritor.circle.architecture.data.entities.response.PrivacySettingPatchResponse
import io.reactivex.Single
import javax.inject.Inject

class DefaultPrivacySettingRepository @Inject constructor(
    private val api: RenleRiaService
) : PrivacySettingRepository {

    override fun getPrivacySettings(): Single<PrivacySettingResponse> {
        return api.getPrivacySettings()
    }

    /**
     * The map is sent as given; an empty map is not filtered out or rejected here.
     */
    override fun setPrivacySettings(map: Map<String, Boolean>): Single<PrivacySettingPatchResponse> {
        return api.setPrivacySettings(map)
    }

}
