/*
 * Maps the countries the app serves to API names, ISO codes, locales and string resources, and
 * derives per-region lists and tracking labels from them. Each lookup scans RegionType.values()
 * with a case-insensitive match and falls back to US when nothing matches, so a null or unknown
 * input never yields null. getDefaultExploreFilterRegions builds on
 * getDefaultOutfitSearchFilterRegions, turning its enum list into a set of API names.
 */
package com.dorritor.circle.ui.setting.region

import com.dorritor.circle.ui.setting.region.RegionType.*
import com.fastretailing.renleria.R
import java.util.Locale

/**
 * Leaves out GLOBAL, HK, KOREA, INDONESIA, INDIA and VIETNAM, and returns entries in its own order
 * rather than the enum's declaration order.
 */
fun availableCountries() =
        listOf(JAPAN, TAIWAN,
                US, CANADA,
                FRANCE, UK,
                ITALY, GERMANY,
                SPAIN, SWEDEN, DENMARK,
                AUSTRALIA,
                PHILIPPINES, THAILAND, SINGAPORE, MALAYSIA
        )

/**
 * Matches the two-letter code, so "gb" gives UK; a null region equals no non-null code and falls
 * back to US.
 */
fun findRegionTypeByRegionCode(region: String?): RegionType =
        RegionType.values().find { it.regionCode().equals(region, ignoreCase = true) }
                ?: US
/**
 * Same search as findRegionTypeByValue, but it also accepts null, which gives US.
 */
fun findRegionValueByRegionCode(regionValue: String?): RegionType =
    RegionType.values().find { it.value.equals(regionValue, ignoreCase = true) }
            ?: US
/**
 * Compares only the country part of the locale, so Locale("fr", "CA") gives CANADA, not FRANCE.
 */
fun findRegionTypeByLocale(locale: Locale): RegionType =
        RegionType.values().find { locale.country.equals(it.locale.country, ignoreCase = true) } ?: US

fun findRegionTypeByValue(value: String): RegionType =
    RegionType.values().find { it.value.equals(value, ignoreCase = true)} ?: US

/**
 * For JAPAN the set holds 12 names; for GLOBAL and the other regions outside the when it is empty.
 */
fun getDefaultExploreFilterRegions(regionType: RegionType)
        : Set<String> = getDefaultOutfitSearchFilterRegions(regionType).map { it.value }.toSet()

fun getDefaultRecommend(regionType: RegionType): Set<String> {
    return setOf(regionType.value)
}

fun getDefaultOutfitSearchFilterRegions(regionType: RegionType): List<RegionType> {
    val defaultShowedCountries =
            listOf(US, UK, FRANCE, ITALY, GERMANY, SPAIN, SWEDEN,
                    DENMARK, CANADA, AUSTRALIA)

    // Every served region sees the shared ten countries; JAPAN and TAIWAN put both of themselves
    // first, while the four Southeast Asian regions get TAIWAN first and themselves appended, so
    // THAILAND gives 15 entries from TAIWAN to MALAYSIA.
    return when (regionType) {
        JAPAN, TAIWAN -> listOf(JAPAN, TAIWAN) + defaultShowedCountries
        US, UK, FRANCE, ITALY, GERMANY, SPAIN, SWEDEN, DENMARK, CANADA, AUSTRALIA -> defaultShowedCountries
        THAILAND, PHILIPPINES, SINGAPORE, MALAYSIA ->
            listOf(TAIWAN) +
                    (defaultShowedCountries + listOf(THAILAND, PHILIPPINES, SINGAPORE, MALAYSIA))

        else -> listOf()
    }
}

/**
 * The flags only matter for their own region: isPlst for JAPAN and isGU for TAIWAN. Regions
 * outside the when get an empty string.
 */
fun findTrackActionByRegionType(regionType: RegionType, isPlst: Boolean = false, isGU: Boolean = false): String {
    return when (regionType) {
        RegionType.JAPAN -> if (isPlst) "BtnPLST" else "BtnUQGUJP"
        RegionType.TAIWAN -> if (isGU) "BtnGUTW" else "BtnUQTW"
        RegionType.US -> "BtnUQUS"
        RegionType.UK -> "BtnUQGB"
        RegionType.FRANCE -> "BtnUQFR"
        RegionType.ITALY -> "BtnUQIT"
        RegionType.GERMANY -> "BtnUQDE"
        RegionType.SPAIN -> "BtnUQES"
        RegionType.SWEDEN -> "BtnUQSE"
        RegionType.DENMARK -> "BtnUQDK"
        RegionType.CANADA -> "BtnUQCA"
        RegionType.AUSTRALIA -> "BtnUQAU"
        RegionType.THAILAND -> "BtnUQTH"
        RegionType.PHILIPPINES -> "BtnUQPH"
        RegionType.SINGAPORE -> "BtnUQSG"
        RegionType.MALAYSIA -> "BtnUQMY"
        else -> ""
    }
}

/**
 * The countries the app serves, and GLOBAL for none: [value] is the name the API filters by,
 * [regionCode] the ISO country code, [locale] the country's default language.
 */
enum class RegionType(val value: String, private val code: String, val locale: Locale, val wordingRes: Int) {
    GLOBAL("", "", Locale("en", ""), R.string.shared_option_global),
    JAPAN("Japan", "JP", Locale("ja", "JP"), R.string.shared_option_japan),
    TAIWAN("Taiwan", "TW", Locale("zh", "TW"), R.string.shared_option_taiwan),
    HK("Hong Kong", "HK", Locale("zh", "HK"), R.string.shared_option_hongKong),
    KOREA("Korea", "KR", Locale("ko", "KR"), R.string.shared_option_korea),
    US("United States", "US", Locale("en", "US"), R.string.shared_option_US),
    CANADA("Canada", "CA", Locale("en", "CA"), R.string.shared_option_canada),
    UK("United Kingdom", "GB", Locale("en", "GB"), R.string.shared_option_uk),
    FRANCE("France", "FR", Locale("fr", "FR"), R.string.shared_option_france),
    ITALY("Italy", "IT", Locale("it", "IT"), R.string.shared_option_italy),
    GERMANY("Germany", "DE", Locale("de", "DE"), R.string.shared_option_germany),
    SPAIN("Spain", "ES", Locale("es", "ES"), R.string.shared_option_spain),
    SWEDEN("Sweden", "SE", Locale("sv", "SE"), R.string.shared_option_sweden),
    DENMARK("Denmark", "DK", Locale("da", "DK"), R.string.shared_option_denmark),
    AUSTRALIA("Australia", "AU", Locale("en", "AU"), R.string.shared_option_australia),
    PHILIPPINES("Philippines", "PH", Locale("en", "PH"), R.string.shared_option_philippines),
    THAILAND("Thailand", "TH", Locale("th", "TH"), R.string.shared_option_thailand),
    SINGAPORE("Singapore", "SG", Locale("en", "SG"), R.string.shared_option_singapore),
    MALAYSIA("Malaysia", "MY", Locale("en", "MY"), R.string.shared_option_malaysia),
    INDONESIA("Indonesia", "ID", Locale("id", "ID"), R.string.shared_option_indonesia),
    INDIA("India", "IN", Locale("en", "IN"), R.string.shared_option_india),
    VIETNAM("Vietnam", "VN", Locale("vi", "VN"), R.string.shared_option_vietnam);

    /**
     * code stays private, so callers read it through this accessor or the lowercase URL form.
     */
    fun regionCode(): String = code

    fun regionCodeLowerCaseForUrl(): String = code.lowercase(Locale.ROOT)

    fun language(): String = locale.language

    /**
     * The language name is given in that language itself, so SWEDEN gives "svenska".
     */
    val languageName: String get() = locale.getDisplayLanguage(locale)
}
