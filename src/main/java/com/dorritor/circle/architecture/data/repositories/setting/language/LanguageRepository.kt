/*
 * Contract for reading the app language, setting it locally and pushing it to the server.
 */
package com.dorritor.circle.architecture.data.repositories.setting.language

import io.reactivex.Completable

interface LanguageRepository {
    fun setLanguageForApp(language: String)
    fun getLanguage(): String
    fun putLanguage(language: String): Completable
}
