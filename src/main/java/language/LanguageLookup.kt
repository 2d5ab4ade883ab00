/*
 * Resolves a LanguageType from a code or a Locale by scanning the enum in declaration order,
 * taking the first match; the alias methods all lead into the two lookups.
 */
package language

import com.dorritor.circle.ui.setting.language.LanguageType
import com.dorritor.circle.ui.setting.language.availableLanguages
import java.util.Locale

/** Finds the app language for a saved language code or a device locale; English (US) when none matches. */
object LanguageLookup {
    fun languages(): List<LanguageType> = availableLanguages()

    /**
     * A code that matches no languageCode yields ENGLISH_US.
     */
    fun findLanguageByCode(code: String?): LanguageType =
        LanguageType.values().firstOrNull { it.languageCode == code } ?: LanguageType.ENGLISH_US

    /**
     * An exact locale match is tried first, then a match on language alone; for example, an
     * unlisted region of a listed language gets the first type with that language.
     */
    fun findLanguageByLocale(locale: Locale): LanguageType =
        LanguageType.values().firstOrNull { it.locale == locale }
            ?: LanguageType.values().firstOrNull { it.language == locale.language }
            ?: LanguageType.ENGLISH_US

    operator fun get(locale: Locale): LanguageType = findLanguageByLocale(locale)

    fun fromCode(code: String?): LanguageType = findLanguageByCode(code)

    fun find(code: String?): LanguageType = findLanguageByCode(code)

    fun lookup(code: String?): LanguageType = findLanguageByCode(code)

    fun getInstance(code: String?): LanguageType = findLanguageByCode(code)
}
