/*
 * Holds the app-wide language code, US English until reassigned.
 */
package app.extensions

import com.dorritor.circle.ui.setting.language.LanguageType

object AppLanguageSetter {
    var languageCode = LanguageType.ENGLISH_US.languageCode
}
