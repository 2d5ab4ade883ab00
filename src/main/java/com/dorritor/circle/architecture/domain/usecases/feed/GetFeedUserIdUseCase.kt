/*
 * Returns the stored user id from PreferenceStorage synchronously, with no Rx wrapping.
 */
package com.dorritor.circle.architecture.domain.usecases.feed

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import javax.inject.Inject

class GetFeedUserIdUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
): UseCase<Unit,String>() {
    override fun execute(parameter: Unit): String {
        // No default is applied here, unlike GetFeedLanguageOfAppUseCase; the value is returned as
        // read.
        return preferenceStorage.getUserId
    }
}
