/*
 * Wraps the stored isFirstOpenVeldeNix preference in a Single, so it can be consumed like the
 * other SingleUseCase classes.
 */
package com.dorritor.circle.architecture.domain.usecases.veldenix

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetIsFirstOpenVeldeNixUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : SingleUseCase<Unit, Boolean>(AsyncSingleTransformer()) {

    /**
     * Single.just reads the preference once, when execute runs, not on subscription. A later
     * SaveIsFirstOpenVeldeNixUseCase call does not change a Single built earlier.
     */
    override fun execute(parameter: Unit): Single<Boolean> {
        return Single.just(preferenceStorage.isFirstOpenVeldeNix)
    }
}
