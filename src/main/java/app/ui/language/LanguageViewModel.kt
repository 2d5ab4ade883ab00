/*
 * Backs the language screen. Rows call requestLanguageChange, which only posts a one-off Event.
 * onLanguageSelected feeds the use case, whose result comes out through selectedLanguageState.
 */
package app.ui.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.ui.setting.language.LanguageType
import language.SetLanguageUseCase
import lookup.LanguageLookup

/**
 * 言語を設定するViewModel.
 */
class LanguageViewModel constructor(
  private val putLanguageUseCase: SetLanguageUseCase,
  private val preferenceStorage: RenleriaPreferences
) : ViewModel() {

  val languages = LanguageLookup.languages()
  private val _languageEvent = MutableLiveData<Event<LanguageType>>()
  val languageEvent: LiveData<Event<LanguageType>> = _languageEvent
  private val _selectedLanguage = MutableLiveData<LanguageType>()
  /**
   * Each value set by onLanguageSelected is handed to putLanguageUseCase, and this LiveData
   * follows the returned source; nothing runs until it is observed.
   */
  val selectedLanguageState = _selectedLanguage.switchMap { putLanguageUseCase(it) }

  /**
   * Uses the app language code if it is non-empty, otherwise the second language code. It is read
   * once at construction and not changed by the methods here.
   */
  private var selectedLanguage: LanguageType =
    if(preferenceStorage.getAppLanguageCode().orEmpty().isNotEmpty()){
      LanguageLookup.fromCode(preferenceStorage.getAppLanguageCode())
    } else {
      LanguageLookup.fromCode(preferenceStorage.getLanguageCode2())
    }

  fun getSelectedLanguage(): LanguageType = selectedLanguage

  fun onLanguageSelected(languageType: LanguageType) {
    _selectedLanguage.setValue(languageType)
  }

  /**
   * 言語選択肢を決定した事を通知する
   *
   * @param languageType 言語
   */
  fun requestLanguageChange(languageType: LanguageType) {
    // The Event wrapper lets an observer handle each request once; the selection itself is not
    // stored here.
    _languageEvent.setValue(Event(languageType))
  }
}
