/*
 * Picks the language code for location search: the app language from PreferenceStorage when it is
 * non-null, otherwise the device language. Unlike its neighbours, it passes no transformer to
 * SingleUseCase, and the value is read when execute runs.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetLocationSearchLanguageUseCase @Inject constructor(private val preferenceStorage: PreferenceStorage) :
        SingleUseCase<Unit, String>() {

    override fun execute(parameters: Unit): Single<String> {

        val locationSearchLanguage = preferenceStorage.getAppLanguageCode
                ?: preferenceStorage.deviceLanguageCode

        return Single.just(locationSearchLanguage)
    }
}
