/*
 * Returns preferenceStorage.storedValue() unchanged, with no empty-string fallback, so a null
 * result reaches the caller as null.
 */
package app.feed.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.usecase.BooleanLiveMapper

class GetStoredValueUseCase(private val preferenceStorage: PreferenceStorage) :
    BooleanLiveMapper<Unit, String?>() {
  override fun execute(parameter: Unit): String? {
    return getStoredValue(parameter)
  }

  protected fun getStoredValue(parameter: Unit): String? {
    return this.preferenceStorage.storedValue()
  }
}
