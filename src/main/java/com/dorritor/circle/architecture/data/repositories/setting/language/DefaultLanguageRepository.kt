/*
 * Keeps the app language in local storage and syncs it with the server. putLanguage saves the
 * language locally only after the remote update completes. Reads prefer the saved app language
 * over the device language.
 */
package com.dorritor.circle.architecture.data.repositories.setting.language

import android.content.Context
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.Completable
import javax.inject.Inject

class DefaultLanguageRepository @Inject constructor(
    private val api: RenleRiaService,
    context: Context
) : LanguageRepository {

    private val localRepository = LocalRepository(context)

    override fun setLanguageForApp(language: String) {
        localRepository.setLanguageForApp(language)
    }

    override fun getLanguage() : String {
        return languageOfApp
    }

    override fun putLanguage(language: String): Completable {
        // If the server call fails, doOnComplete does not run and the local setting stays as it
        // was.
        return api.putLanguage(language).doOnComplete {
            setLanguageForApp(language)
        }
    }

    val languageOfApp: String
        get() = localRepository.appLanguageCode ?: localRepository.deviceLanguageCode
}
