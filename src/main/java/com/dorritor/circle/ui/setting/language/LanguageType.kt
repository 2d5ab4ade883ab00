/*
 * Lists the app's selectable display languages, each a Locale plus a native name, and maps device
 * locales or stored language codes back to them. Each language code is built from the locale, with
 * its format chosen by whether the country matches one of four RegionType entries.
 * availableLanguages sets the order that decides ties when entries share a language, and both
 * lookups fall back to ENGLISH_US.
 */
package com.dorritor.circle.ui.setting.language

import com.dorritor.circle.ui.setting.region.RegionType

import java.util.Locale

enum class LanguageType(
  val locale: Locale,
  val languageName: String,
) {
  ENGLISH_US(Locale.US, "English (US)"),
  ENGLISH_UK(Locale.UK, "English (UK)"),
  JAPANESE(Locale.JAPAN, "日本語"),
  FRENCH(Locale.FRANCE, "Français"),
  ITALIAN(Locale.ITALY, "Italiano"),
  GERMAN(Locale.GERMANY, "Deutsch"),
  SPAIN(Locale("es", "ES"), "Español"),
  DENMARK(Locale("en", "DK"), "English (DK)"),
  SWEDEN(Locale("en", "SE"), "English (SE)"),
  THAILAND(Locale("th", "TH"), "ภาษาไทย"),
  CANADA(Locale.CANADA_FRENCH, "Français (CA)"),
  TAIWAN(Locale("zh", "TW"), "繁體中文"),
  HONGKONG(Locale("zh", "HK"), "繁體中文 (香港)"),
  ;

  val language: String = locale.language

  val country: String = locale.country

  val languageCode = getLanguageCode(locale)

  /**
   * Thailand, Canada, Taiwan and Hong Kong give language-country, e.g. "th-TH"; the rest give
   * country-language, e.g. "US-en".
   */
  private fun getLanguageCode(locale: Locale): String {
    return when {
      //Just for handle country code of Thailand/Canada/Taiwan/Hong Kong
      (listOf(RegionType.THAILAND, RegionType.CANADA, RegionType.TAIWAN, RegionType.HK).any {
        // Only the country is compared, so any entry sharing a country with one of these regions
        // gets the language-first format.
        it.locale.country == locale.country
      }) -> {
        "${locale.language}-${locale.country}"
      }
      else -> {
        "${locale.country}-${locale.language}"
      }
    }
  }
}

/**
 * HONGKONG is not listed, so findLanguageTypeByLocale never returns it, and list order decides
 * which entry wins among those sharing a language.
 */
fun availableLanguages(): List<LanguageType> {
  return listOf(
    LanguageType.JAPANESE,
    LanguageType.TAIWAN,
    LanguageType.ENGLISH_US,
    LanguageType.ENGLISH_UK,
    LanguageType.SWEDEN,
    LanguageType.DENMARK,
    LanguageType.FRENCH,
    LanguageType.CANADA,
    LanguageType.ITALIAN,
    LanguageType.GERMAN,
    LanguageType.SPAIN,
    LanguageType.THAILAND
  )
}

fun findLanguageTypeByLocale(locale: Locale): LanguageType {
  val languageElementOfLocale = availableLanguages().filter {
    //do not compare country here because sometimes device has
    //national correspond with their country. Ex: German in Denmark.
    locale.language.equals(it.locale.language, true)
  }

  // Example: a French locale with country CA matches FRENCH and CANADA, and the country picks
  // CANADA. With country BE no country matches, so FRENCH wins by coming first. English with
  // country AU likewise gives ENGLISH_US.
  return when {
    languageElementOfLocale.isEmpty() -> {
      LanguageType.ENGLISH_US
    }

    languageElementOfLocale.size > 1 -> {
      val correctLanguage = languageElementOfLocale.firstOrNull {
        //other case should compare country
        locale.country.equals(it.locale.country, true)
      }

      correctLanguage ?: languageElementOfLocale.first()
    }

    else -> {
      languageElementOfLocale.first()
    }
  }
}

fun findLanguageTypeByLanguageCode(languageCode: String?): LanguageType {
  // Searches every entry, HONGKONG included, ignoring case. A null or unmatched code gives
  // ENGLISH_US.
  return LanguageType.values().find {
    it.languageCode.equals(languageCode, ignoreCase = true)
  } ?: LanguageType.ENGLISH_US
}
