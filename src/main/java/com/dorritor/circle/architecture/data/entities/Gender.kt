/*
 * Groups OutfitGender constants into option lists and converts between constants, string resource
 * ids, trace keys and values; each lookup returns the first match from values() or falls back to
 * ALL.
 */
package com.dorritor.circle.architecture.data.entities

/**
 * The lists differ in showing KIDS_BABY as one entry or KIDS and BABY as separate entries.
 */
fun allOutfitGendersKidsBaby() = listOf(OutfitGender.ALL, OutfitGender.WOMEN, OutfitGender.MEN, OutfitGender.KIDS_BABY)
fun allForYouFitGenders() = listOf(OutfitGender.ALL, OutfitGender.WOMEN, OutfitGender.MEN, OutfitGender.KIDS, OutfitGender.BABY)
fun allRecommendUserGenders() = listOf(OutfitGender.ALL, OutfitGender.WOMEN, OutfitGender.MEN)
/**
 * Unlike the other lists, this one omits ALL.
 */
fun solmeRixGenders() = listOf(OutfitGender.WOMEN, OutfitGender.MEN, OutfitGender.KIDS_BABY)

fun findOutfitGenderByStringResId(stringResId: Int): OutfitGender {
    return OutfitGender.values().find { it.stringResId == stringResId } ?: OutfitGender.ALL
}

fun findOutfitGenderByTrackKey(value: String): OutfitGender {
    return OutfitGender.values().find { it.traceKey == value } ?: OutfitGender.ALL
}

fun findOutfitGenderByValue(value: Int): OutfitGender {
    return OutfitGender.values().find { it.value == value } ?: OutfitGender.ALL
}

/**
 * Returns ALL's value as one string, in the numeric text form used by
 * getFirebaseGenderForSolmeRix.
 */
fun getDefaultForYouOutfitGender(): Set<String> {
    return setOf(OutfitGender.ALL.value.toString())
}

fun getDefaultOutFitGender(): OutfitGender {
    return OutfitGender.ALL
}

/**
 * Searches UserGender rather than OutfitGender and yields an empty key when nothing matches.
 */
fun findGenderTraceKeyByValue(value: Int): String {
    return UserGender.values().find { it.value == value }?.traceKey ?: ""
}

fun getGenderNameForSolmeRix(gender: OutfitGender): String {
    return if (gender.value == OutfitGender.KIDS_BABY.value) "KIDS,BABY" else gender.traceKey
}

/**
 * KIDS_BABY becomes the KIDS and BABY values joined by a comma, ALL becomes empty text, and any
 * other gender becomes its own value.
 */
fun getFirebaseGenderForSolmeRix(gender: OutfitGender): String {
    return if (gender.value == OutfitGender.KIDS_BABY.value) {
        "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
    } else if (gender.value == OutfitGender.ALL.value) {
        ""
    } else {
        gender.value.toString()
    }
}

fun getOutfitGenderByTrackKeyForEditMyCloset(value: String): OutfitGender {
    return OutfitGender.values().find { it.traceKey == value }
        ?: if (value.contains("KIDS", ignoreCase = true) && value.contains("BABY", ignoreCase = true)) {
            OutfitGender.KIDS_BABY
        } else {
            OutfitGender.ALL
        }
}
