/*
 * Supplies the language for feedback from local storage, wrapped in a Single. It prefers the app's
 * chosen language and falls back to the device language.
 */
package com.dorritor.circle.architecture.data.repositories.setting.feedback

import android.content.Context
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.Single
import javax.inject.Inject

class DefaultFeedBackRepository @Inject constructor(
    private val context: Context
):FeedBackRepository {

    private val localRepository = LocalRepository(context)
    val languageOfApp: String
        get() = localRepository.appLanguageCode ?: localRepository.deviceLanguageCode

    override fun getLanguage(): Single<String> {
        // The language is read when a subscriber subscribes, not when getLanguage is called.
        return Single.create {
            it.onSuccess(languageOfApp)
        }
    }
}
