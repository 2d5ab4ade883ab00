/*
 * Supplies the terms-of-use language as a one-value Single, using the app-selected language code
 * and falling back to the device code when that is null.
 */
package com.dorritor.circle.architecture.data.repositories.user.terms

import android.content.Context
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.Single
import javax.inject.Inject

class DefaultTermsOfUseRepository @Inject constructor(context: Context) : TermsOfUseRepository {

    private val localRepository = LocalRepository(context)

    override fun getLanguage(): Single<String> {
        // Read when getLanguage is called, not on subscribe, so each subscriber gets this value.
        val language = localRepository.appLanguageCode ?: localRepository.deviceLanguageCode
        return Single.create {
            it.onSuccess(language)
        }
    }

}
