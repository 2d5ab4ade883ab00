/*
 * Fetches the post privacy settings straight from RenleRiaService.getPrivacySettings as a
 * Single<PrivacySettingResponse>, with no repository between this use case and the API.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.privacy

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.PrivacySettingResponse
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * 投稿プライバシー設定取得
 */
class PrivacySettingGetUseCase @Inject constructor(
    private val api: RenleRiaService
) : SingleUseCase<Unit, PrivacySettingResponse>(AsyncSingleTransformer()) {
    /**
     * The Unit parameter is unused; the result is the Single the service returns.
     */
    override fun execute(parameter: Unit): Single<PrivacySettingResponse> =
        api.getPrivacySettings()
}
