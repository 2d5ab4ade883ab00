/*
 * Changes one post privacy setting by turning a PrivacySettingRequest into a map and sending it
 * through PrivacySettingRepository.setPrivacySettings, whose Single<PrivacySettingPatchResponse>
 * is the result.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.privacy

import com.dorritor.circle.architecture.data.entities.PrivacySettingRequest
import com.dorritor.circle.architecture.data.entities.response.PrivacySettingPatchResponse
import com.dorritor.circle.architecture.data.repositories.setting.PrivacySettingRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * 投稿プライバシー設定変更
 */
class SetPrivacySettingUseCase @Inject constructor(
    private val repository: PrivacySettingRepository
) : SingleUseCase<PrivacySettingRequest, PrivacySettingPatchResponse>(AsyncSingleTransformer()) {
    /**
     * The key is the request type's requestKey and the value its isSelected flag, so each call
     * sends one entry; a type with requestKey k and isSelected true yields mapOf(k to true).
     */
    override fun execute(parameter: PrivacySettingRequest): Single<PrivacySettingPatchResponse> =
        repository.setPrivacySettings(mapOf(parameter.type.requestKey to parameter.isSelected))
}
