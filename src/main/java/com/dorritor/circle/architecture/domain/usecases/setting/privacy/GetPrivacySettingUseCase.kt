/*
 * Turns the privacy settings from PrivacySettingRepository into a map from PrivacySettingType to
 * Boolean. The map always has the same four keys, and an error from the repository's Single
 * reaches the subscriber unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.privacy

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.setting.privacy.PrivacySettingType
import com.dorritor.circle.architecture.data.repositories.setting.PrivacySettingRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetPrivacySettingUseCase constructor(private val repository: PrivacySettingRepository) :
    SingleUseCase<Unit, Map<PrivacySettingType, Boolean>>(ComputationScheduler()) {
    /**
     * The Unit parameter carries nothing, so the result depends only on what getPrivacySettings
     * emits.
     */
    override fun execute(parameter: Unit): Single<Map<PrivacySettingType, Boolean>> =
        repository.getPrivacySettings().map {
            mapOf(
                PrivacySettingType.OutfitImage to it.outfitImage,
                PrivacySettingType.ProfileInformation to it.profile,
                PrivacySettingType.GeoLocation to it.geoLocation,
                PrivacySettingType.ActivityLogs to it.activityLog
            )
        }
}
