/*
 * Reads the app language code synchronously from PreferenceStorage, with no Rx involved.
 */
package com.dorritor.circle.architecture.domain.usecases.feed

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import javax.inject.Inject

class GetFeedLanguageOfAppUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
): UseCase<Unit,String>() {
    override fun execute(parameter: Unit): String {
        // A null stored code becomes an empty string, so callers always get a non-null String.
        return preferenceStorage.getAppLanguageCode ?: ""
    }
}
