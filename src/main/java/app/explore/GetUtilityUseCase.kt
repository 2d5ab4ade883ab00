package app.explore

import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.GetAdsConsentSettingResponse
import io.reactivex.Single

/**
 * Use case with no input that returns the ads-consent setting single from the repository unchanged.
 */
class GetUtilityUseCase(
    private val utilityRepository: UtilityRepository
) : SingleUseCase<Unit, GetAdsConsentSettingResponse>() {
    override fun execute(parameter: Unit): Single<GetAdsConsentSettingResponse> {
        return utilityRepository.getAdsConsentSetting()
    }
}
