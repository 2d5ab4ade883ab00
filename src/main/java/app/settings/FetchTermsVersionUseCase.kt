package app.settings

import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Single

/**
 * Each execute call issues a new request through the service; nothing is cached here.
 */
class FetchTermsVersionUseCase(private val api: RenleRiaService) : UseCase<TermsVersionResponse, Unit>() {
    override fun execute(parameter: Unit): Single<TermsVersionResponse> {
        return api.getTermsVersion()
    }
}
