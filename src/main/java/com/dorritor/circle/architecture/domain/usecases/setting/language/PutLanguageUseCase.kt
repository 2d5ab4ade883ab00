/*
 * Takes a chosen LanguageType, passes its language code to LanguageRepository.putLanguage and
 * returns that Completable, so callers see when saving the setting completes or fails.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.language

import com.dorritor.circle.architecture.data.repositories.setting.language.LanguageRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import com.dorritor.circle.ui.setting.language.LanguageType
import io.reactivex.Completable
import javax.inject.Inject

/**
 * 言語設定の変更
 */
class PutLanguageUseCase @Inject constructor(
    private val repository: LanguageRepository
) : CompletableUseCase<LanguageType>(AsyncCompletableTransformer()) {
    override fun execute(parameter: LanguageType):Completable{
        // Only parameter.languageCode reaches the repository; no other field of LanguageType is
        // passed on.
        return repository.putLanguage(parameter.languageCode)
            .doOnComplete {

            }
    }
}
