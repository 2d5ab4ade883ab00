/*
 * Use case that takes no input and returns RenleRiaService.getWeathers unchanged, with its element
 * type left unspecified.
 */
package app.brariza

import com.dorritor.circle.architecture.domain.common.UseCase

import com.dorritor.circle.architecture.data.api.RenleRiaService

import io.reactivex.Single

class RenleRiaWeatherUseCase(private val api: RenleRiaService) :
    UseCase<Unit, Single<*>>() {
    override fun execute(it: Unit): Single<*> {
        return api.getWeathers()
    }
}
