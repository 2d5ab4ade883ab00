/*
 * Reads the stored token from preferences and returns an empty string when none is stored, so
 * callers get no null despite the String? return type.
 */
package app.feed.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.usecase.BooleanLiveMapper

class GetStoredTokenUseCase(private val preferenceStorage: PreferenceStorage) :
    BooleanLiveMapper<Unit, String?>() {
  override fun execute(parameter: Unit): String? {
    return getStoredToken(parameter)
  }

  protected fun getStoredToken(parameter: Unit): String? {
    return this.preferenceStorage.storedToken()
        ?: ""
  }

}
