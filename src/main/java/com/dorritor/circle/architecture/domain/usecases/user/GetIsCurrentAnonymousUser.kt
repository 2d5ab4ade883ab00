/*
 * Reports whether the current user is anonymous by wrapping a flag from preference storage in a
 * Single, and passes an AsyncSingleTransformer to the base class.
 */
package com.dorritor.circle.architecture.domain.usecases.user

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

import kotlin.Unit

class GetIsCurrentAnonymousUser @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : SingleUseCase<Unit, Boolean>(AsyncSingleTransformer()) {
    override fun execute(parameter: Unit): Single<Boolean> {
        // Single.just reads the flag when execute runs, not on subscription, so a later change in
        // storage is not seen by this Single.
        return Single.just(preferenceStorage.isAnonymousUser)
    }
}
