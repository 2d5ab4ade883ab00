package com.dorritor.circle.ui.setting.region

import com.dorritor.circle.ui.setting.region.RegionType.*
import java.util.Locale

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
 * Matching ignores case; null or unmatched input falls back to US.
 */
fun findRegionTypeByRegionCode(region: String?): RegionType =
        RegionType.values().find { it.regionCode().equals(region, ignoreCase = true) }
                ?: US
fun findRegionValueByRegionCode(regionValue: String?): RegionType =
    RegionType.values().find { it.value.equals(regionValue, ignoreCase = true) }
            ?: US
/**
 * Matches on the locale's country only, so language is ignored; no match gives US.
 */
fun findRegionTypeByLocale(locale: Locale): RegionType =
        RegionType.values().find { locale.country.equals(it.locale.country, ignoreCase = true) } ?: US

fun findRegionTypeByValue(value: String): RegionType =
    RegionType.values().find { it.value.equals(value, ignoreCase = true)} ?: US

/**
 * Keeps the region values from the outfit search defaults, dropping duplicates.
 */
fun getDefaultExploreFilterRegions(regionType: RegionType)
        : Set<String> = getDefaultOutfitSearchFilterRegions(regionType).map { it.value }.toSet()

fun getDefaultRecommend(regionType: RegionType): Set<String> {
    return setOf(regionType.value)
}

/**
 * Japan and Taiwan come first for those regions, and the Southeast Asian group gets Taiwan in
 * front and its own four appended at the end.
 */
fun getDefaultOutfitSearchFilterRegions(regionType: RegionType): List<RegionType> {
    val defaultShowedCountries =
            listOf(US, UK, FRANCE, ITALY, GERMANY, SPAIN, SWEDEN,
                    DENMARK, CANADA, AUSTRALIA)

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
 * isPlst only matters for JAPAN and isGU only for TAIWAN; any other region ignores both flags.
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
