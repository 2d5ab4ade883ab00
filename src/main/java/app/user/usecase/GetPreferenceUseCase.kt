/*
 * Wraps the stored preference in an RxJava Single that reads PreferenceStorage at subscription
 * time.
 */
package app.user.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import io.reactivex.Single
import io.reactivex.SingleEmitter

class GetPreferenceUseCase(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Any, Unit>(DefaultScheduler()) {
    override fun run(parameters: Unit?): Single<Any> {
        // parameters must not be null, because !! throws a NullPointerException otherwise.
        return execute(parameters!!)
    }

    fun execute(parameters: Unit): Single<Any> {
        // Single.create defers the read until each subscription, so every subscriber gets a fresh
        // value.
        return Single.create { emit -> emitPreferenceValue(emit) }
    }

    private fun emitPreferenceValue(emitter: SingleEmitter<Any>) {
        emitter.onSuccess(this.preferenceStorage.getPreference())
    }
}
