/*
 * Saves a chosen LanguageType by handing its language code to the language repository as a
 * Completable, and createCaller forwards straight to putLanguage.
 */
package language

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import usecase.CompletableUseCaseParams
import app.language.LanguageRepository
import com.dorritor.circle.ui.setting.language.LanguageType
import io.reactivex.Completable

class SetLanguageUseCase(private val repository: LanguageRepository) :
    CompletableUseCase<LanguageType>(CompletableUseCaseParams<LanguageType>()) {

    public override fun createCaller(param: LanguageType): Completable {
        return putLanguage(param)
    }

    fun putLanguage(parameter: LanguageType): Completable {
        // The doOnComplete callback runs only after the repository's Completable finishes without
        // error, and is skipped on failure.
        return repository.putLanguage(parameter.languageCode).doOnComplete { onComplete() }
    }

    private fun onComplete() {

    }

}
