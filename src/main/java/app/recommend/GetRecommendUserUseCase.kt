package app.recommend

import io.reactivex.Single

import repository.StyleHintRepository

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase

class GetRecommendUserUseCase(private val repository: StyleHintRepository) :
    UseCase(DefaultScheduler()) {

    /**
     * Throws ClassCastException if the parameter is not a GetRecommendUserParameter.
     */
    @Suppress("unchecked_cast")
    override fun execute(parameter: Any): Single<*> {
        return fetch(parameter as GetRecommendUserParameter)
    }

    /**
     * Typed entry point that skips the cast in execute.
     */
    fun fetch(parameter: GetRecommendUserParameter): Single<*> {
        return repository.getRecommendUsers(parameter)
    }
}
