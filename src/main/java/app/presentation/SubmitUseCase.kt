/*
 * Use case that submits a SignUpSaveRequest through the repository's submitSettings call and
 * returns the resulting Single.
 */
package app.presentation

import app.feed.model.SignUpSaveRequest
import app.renleria.data.UserRepository2
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class SubmitUseCase(private val repository: UserRepository2) : UseCase<Any, Single<*>>() {
    /**
     * Casts the untyped argument, so wrong types throw ClassCastException.
     */
    override fun execute(parameters: Any): Single<*> = submit(parameters as SignUpSaveRequest)

    fun submit(parameters: SignUpSaveRequest) =  repository.submitSettings(parameters)

}
