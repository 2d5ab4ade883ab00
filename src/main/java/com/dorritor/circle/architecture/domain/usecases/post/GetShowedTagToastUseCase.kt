/*
 * Reports whether the tag toast has been shown, using a flag from PreferenceStorage. The flag is
 * read once when execute runs and Single.just wraps that snapshot, so a later change is not seen
 * by that Single.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetShowedTagToastUseCase @Inject constructor(private val preferenceStorage: PreferenceStorage) :
        SingleUseCase<Unit, Boolean>(AsyncSingleTransformer()) {

    override fun execute(parameter: Unit): Single<Boolean> = Single.just(preferenceStorage.showedTagToast)
}
