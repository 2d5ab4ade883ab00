/*
 * Maps between RegionType values and locales, region codes, value strings and button style keys,
 * and lists the regions grouped with a given region. The four find functions scan
 * RegionType.values() in declaration order, compare case-insensitively and fall back to US when
 * nothing matches, so they never return null. getRelatedRegionValues builds on getRelatedRegions.
 */
package app.region4

import com.dorritor.circle.ui.setting.region.RegionType
import java.util.Locale

object RegionUtils {

/**
 * Gets the sorted regions by their region code
 */
fun getSortedRegions(): List<RegionType> {
    // Only the 21 regions listed here are returned, ordered by plain string comparison of
    // regionCode(), not by their order in this list.
    return listOf(
        RegionType.JAPAN,
        RegionType.KOREA,
        RegionType.TAIWAN,
        RegionType.HK,
        RegionType.US,
        RegionType.CANADA,
        RegionType.FRANCE,
        RegionType.UK,
        RegionType.ITALY,
        RegionType.GERMANY,
        RegionType.SPAIN,
        RegionType.SWEDEN,
        RegionType.DENMARK,
        RegionType.AUSTRALIA,
        RegionType.PHILIPPINES,
        RegionType.THAILAND,
        RegionType.SINGAPORE,
        RegionType.MALAYSIA,
        RegionType.INDONESIA,
        RegionType.INDIA,
        RegionType.VIETNAM
    ).sortedWith(compareBy { it.regionCode() })
}

/**
 * Finds a region by locale
 */
fun findRegionByLocale(locale: Locale): RegionType {
    // Only the country part of the locale is compared, so language is ignored; if two entries
    // share a country, the first declared wins.
    return RegionType.values().find { 
        locale.country.equals(it.locale.country, true) 
    } ?: RegionType.US
}

/**
 * Finds a region by region code
 */
fun findRegionByCode(regionCode: String?): RegionType {
    // A null regionCode matches no entry and so yields US.
    return RegionType.values().find { 
        it.regionCode().equals(regionCode, true) 
    } ?: RegionType.US
}

/**
 * Finds a region by value
 */
fun findRegionByValue(value: String): RegionType {
    return RegionType.values().find { 
        it.value.equals(value, true) 
    } ?: RegionType.US
}

/**
 * Finds a region by value, accepting a missing value
 */
fun findRegionByValueSecondary(value: String?): RegionType {
    // Same matching as findRegionByValue; a null value matches nothing and yields US.
    return RegionType.values().find { 
        it.value.equals(value, true) 
    } ?: RegionType.US
}

/**
 * Gets the button style key for a region
 */
fun getButtonStyleKey(regionType: RegionType, isGlbOnly: Boolean = false, forShopDetail: Boolean = false): String {
    // Only JAPAN depends on isGlbOnly, and only TAIWAN, HK and US depend on forShopDetail; for
    // example TAIWAN with forShopDetail true gives "BtnGUTW". Any region without a branch gets an
    // empty string.
    return when (regionType) {
        RegionType.JAPAN -> if (isGlbOnly) "BtnPLST" else "BtnUQGUJP"
        RegionType.TAIWAN -> if (forShopDetail) "BtnGUTW" else "BtnUQTW"
        RegionType.HK -> if (forShopDetail) "BtnGUHK" else "BtnUQHK"
        RegionType.US -> if (forShopDetail) "BtnGUUS" else "BtnUQUS"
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
        RegionType.INDIA -> "BtnUQIN"
        RegionType.INDONESIA -> "BtnUQID"
        RegionType.VIETNAM -> "BtnUQVN"
        RegionType.KOREA -> "BtnUQKR"
        else -> ""
    }
}

/**
 * Gets related region values
 */
fun getRelatedRegionValues(regionType: RegionType): Set<String> {
    // toSet drops duplicates while keeping the first-seen order of the related list.
    return getRelatedRegions(regionType)
        .map { it.value }
        .toSet()
}

/**
 * Gets related regions
 */
fun getRelatedRegions(regionType: RegionType): List<RegionType> {
    // These ten regions are appended to most groups below and form the whole group for each of
    // them.
    val commonRegions = listOf(
        RegionType.US, RegionType.UK, RegionType.FRANCE, 
        RegionType.ITALY, RegionType.GERMANY, RegionType.SPAIN, 
        RegionType.SWEDEN, RegionType.DENMARK, RegionType.CANADA, 
        RegionType.AUSTRALIA
    )
    
    return when (regionType) {
        // JAPAN and TAIWAN share one group, JAPAN, TAIWAN, HK plus the common ten, 13 regions in
        // all.
        RegionType.JAPAN, RegionType.TAIWAN -> listOf(
            RegionType.JAPAN, RegionType.TAIWAN, RegionType.HK
        ) + commonRegions
        
        // Same 13 regions as the JAPAN group, but with HK ahead of TAIWAN, so list order differs
        // for callers that rely on it.
        RegionType.HK -> listOf(
            RegionType.JAPAN, RegionType.HK, RegionType.TAIWAN
        ) + commonRegions
        
        RegionType.US, RegionType.UK, RegionType.FRANCE, 
        RegionType.ITALY, RegionType.GERMANY, RegionType.SPAIN, 
        RegionType.SWEDEN, RegionType.DENMARK, RegionType.CANADA, 
        RegionType.AUSTRALIA -> commonRegions
        
        // Groups TAIWAN and HK, the common ten, then seven Asian regions including the region
        // itself: 19 regions.
        RegionType.THAILAND, RegionType.PHILIPPINES, 
        RegionType.SINGAPORE, RegionType.MALAYSIA -> listOf(
            RegionType.TAIWAN, RegionType.HK
        ) + commonRegions + listOf(
            RegionType.THAILAND, RegionType.PHILIPPINES, RegionType.SINGAPORE,
            RegionType.MALAYSIA, RegionType.INDIA, RegionType.INDONESIA, RegionType.VIETNAM
        )
        
        // Same 19 regions, in the same order, as the THAILAND group.
        RegionType.INDIA, RegionType.INDONESIA -> listOf(
            RegionType.TAIWAN, RegionType.HK
        ) + commonRegions + listOf(
            RegionType.THAILAND, RegionType.PHILIPPINES, RegionType.SINGAPORE,
            RegionType.MALAYSIA, RegionType.INDIA, RegionType.INDONESIA, RegionType.VIETNAM
        )
        
        // Like the THAILAND group but without MALAYSIA, giving 18 regions.
        RegionType.VIETNAM -> listOf(
            RegionType.TAIWAN, RegionType.HK
        ) + commonRegions + listOf(
            RegionType.THAILAND, RegionType.PHILIPPINES, RegionType.SINGAPORE,
            RegionType.INDIA, RegionType.INDONESIA, RegionType.VIETNAM
        )
        
        // KOREA gets 10 regions: JAPAN, TAIWAN, KOREA and seven European ones, leaving out US,
        // CANADA, AUSTRALIA and HK; regions with no branch get an empty list.
        RegionType.KOREA -> listOf(
            RegionType.JAPAN, RegionType.TAIWAN, RegionType.KOREA
        ) + listOf(
            RegionType.FRANCE, RegionType.UK, RegionType.ITALY, 
            RegionType.GERMANY, RegionType.SPAIN, RegionType.SWEDEN, 
            RegionType.DENMARK
        )
        
        else -> emptyList()
    }
}
}
