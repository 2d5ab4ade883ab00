/*
 * Contract for reading the user's privacy settings and writing them back as a map from setting key
 * to on/off value, with both results returned as one-shot Singles.
 */
package com.dorritor.circle.architecture.data.repositories.setting

import com.dorritor.circle.architecture.data.entities.PrivacySettingResponse
import com.dorritor.circle.architecture.data.entities.response.PrivacySettingPatchResponse
import io.reactivex.Single

interface PrivacySettingRepository {

    fun getPrivacySettings(): Single<PrivacySettingResponse>

    fun setPrivacySettings(map: Map<String, Boolean>): Single<PrivacySettingPatchResponse>
}
