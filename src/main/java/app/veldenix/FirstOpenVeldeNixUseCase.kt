/*
 * Wraps the stored VeldeNix first-open flag in an RxJava Single. execute delegates to
 * checkFirstOpenVeldeNix, which reads preference storage and emits that one value.
 */
package app.veldenix

import io.reactivex.Single
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.SingleUseCase

class FirstOpenVeldeNixUseCase(
    private val preferenceStorage: PreferenceStorage
) : SingleUseCase<Unit, Boolean>() {

    override fun execute(parameter: Unit): Single<Boolean> {
        return checkFirstOpenVeldeNix(parameter)
    }

    fun checkFirstOpenVeldeNix(parameter: Unit): Single<Boolean> {
        // Single.just takes the value when this method runs, not when the Single is subscribed, so
        // a Single that was already built does not see later changes.
        return Single.just(preferenceStorage.isFirstOpenVeldeNix)
    }
}
