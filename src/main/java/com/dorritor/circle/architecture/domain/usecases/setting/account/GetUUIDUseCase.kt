/*
 * Reads the stored uuid from PreferenceStorage and emits it as the only value of a Single.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.account

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetUUIDUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
) : SingleUseCase<Unit, String>(AsyncSingleTransformer()) {

    override fun execute(parameters: Unit): Single<String> {
        // The preference is read inside Single.create, so each subscription reads it afresh rather
        // than once at execute time.
        return Single.create { emitter ->
            emitter.onSuccess(preferenceStorage.uuid)
        }
    }
}
