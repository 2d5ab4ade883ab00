/*
 * Fetches the current terms version from the RenleRiaService API as an Rx Single, ignoring the
 * Unit parameter.
 */
package app.settings

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.entities.Version
import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Single

class FetchTermsVersionUseCase(private val api: RenleRiaService) : SingleUseCase<Unit, Version>() {
    override fun execute(parameter: Unit): Single<Version> {
        return api.getTermsVersion()
    }
}
