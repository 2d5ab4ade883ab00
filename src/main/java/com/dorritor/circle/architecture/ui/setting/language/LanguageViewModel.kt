/*
 * Holds the state of the language settings screen: the available languages, the language now in
 * effect, a one-shot event for a tapped language, and a save request. Calling putLanguage sets
 * _putLanguage, and switchMap turns that into a PutLanguageUseCase call whose Resource result
 * appears on putLanguage. Selecting and saving are separate steps, so selectLanguage alone stores
 * nothing.
 */
package com.dorritor.circle.architecture.ui.setting.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.setting.language.PutLanguageUseCase
import com.dorritor.circle.ui.setting.language.LanguageType
import com.dorritor.circle.ui.setting.language.availableLanguages
import com.dorritor.circle.ui.setting.language.findLanguageTypeByLanguageCode

import javax.inject.Inject

class LanguageViewModel @Inject constructor(
    private val putLanguageUseCase: PutLanguageUseCase,
    val preferenceStorage: SharedPreferenceStorage
) :
    ViewModel() {
    private val _selectedLanguage = MutableLiveData<Event<LanguageType>>()
    private val _putLanguage = MutableLiveData<LanguageType>()

    val languages = availableLanguages()
    val selectedLanguage: LiveData<Event<LanguageType>> = _selectedLanguage
    /**
     * switchMap calls the use case for each new value and drops the LiveData from the previous
     * call, and it only does this while putLanguage has an active observer.
     */
    val putLanguage: LiveData<Resource<Boolean>> =
        _putLanguage.switchMap { putLanguageUseCase(it) }

    fun selectLanguage(languageType: LanguageType) {
        _selectedLanguage.value = Event(languageType)
    }

    fun putLanguage(languageType: LanguageType) {
        _putLanguage.value = languageType
    }

    // The app language overrides the device language once it has been set
    var currentLanguage: LanguageType =
        if (!preferenceStorage.getAppLanguageCode.isNullOrEmpty())
            /**
             * The initializer runs once, when the view model is built, so a language saved later
             * does not change this value unless the var is reassigned.
             */
            findLanguageTypeByLanguageCode(preferenceStorage.getAppLanguageCode)
        else
            findLanguageTypeByLanguageCode(preferenceStorage.deviceLanguageCode)

}
