/*
 * Records in preferences whether the fashion tips tutorial has been shown.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class PutShowedTutorialTipUseCase @Inject constructor(
  private val preferenceStorage: PreferenceStorage
) : CompletableUseCase<Boolean>(AsyncCompletableTransformer()) {
  override fun execute(parameter: Boolean): Completable {
    // The write happens at call time. The Completable just completes afterwards.
    preferenceStorage.showedTutorialFashionTips = parameter
    return Completable.complete()
  }
}
