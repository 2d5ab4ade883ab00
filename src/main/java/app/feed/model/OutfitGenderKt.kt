/*
 * Helpers for the OutfitGender enum: fixed lists of filter options, conversion of a gender to a
 * query string or trace key, and lookups back from a value, string resource id or trace key. Every
 * lookup falls back to OutfitGender.ALL when nothing matches, so callers never receive null.
 * KIDS_BABY is a merged option. It becomes the KIDS and BABY values joined by a comma in queries
 * and "KIDS,BABY" as a key. parseOutfitGender maps any key naming both kids and baby back to it.
 */
package app.feed.model

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.UserGender

@Suppress("NOTHING_TO_INLINE")
inline fun getAllGenderFilters() = listOf(
    OutfitGender.ALL,
    OutfitGender.WOMEN,
    OutfitGender.MEN,
    OutfitGender.KIDS,
    OutfitGender.BABY,
)

/**
 * Leaves out ALL and uses the merged KIDS_BABY entry in place of separate KIDS and BABY entries.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun getWomenMenKidsBabyGenders() = listOf(
    OutfitGender.WOMEN,
    OutfitGender.MEN,
    OutfitGender.KIDS_BABY,
)

/**
 * Same as the full filter list, but with kids and baby merged into one entry.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun getKidsBabyGenderFilters() = listOf(
    OutfitGender.ALL,
    OutfitGender.WOMEN,
    OutfitGender.MEN,
    OutfitGender.KIDS_BABY,
)

@Suppress("NOTHING_TO_INLINE")
inline fun getAdultGenderFilters() = listOf(
    OutfitGender.ALL,
    OutfitGender.WOMEN,
    OutfitGender.MEN,
)

@Suppress("NOTHING_TO_INLINE")
inline fun getDefaultOutfitGender() =
    OutfitGender.ALL

/**
 * Returns a one-element set that holds ALL's numeric value as a string.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun getDefaultGenderSet() =
    setOf(getDefaultOutfitGender().value.toString())

// region value
@Suppress("NOTHING_TO_INLINE")
inline fun OutfitGender.toQueryValue(): String {
    // The when compares numeric values, so any entry sharing KIDS_BABY's value expands to the two
    // codes, joined by a comma with no space.
    return when {
        value == OutfitGender.KIDS_BABY.value -> {
            OutfitGender.KIDS.value.toString() + "," + OutfitGender.BABY.value.toString()
        }
        value == OutfitGender.ALL.value -> {
            OutfitGender.ALL.value.toString()
        }
        else -> {
            value.toString()
        }
    }
}
// endregion

// region key
@Suppress("NOTHING_TO_INLINE")
inline fun OutfitGender.toTraceKey(): String {
    // Any entry with KIDS_BABY's value gets the literal combined key, and every other entry
    // returns its own traceKey.
    return when (this.value) {
        OutfitGender.KIDS_BABY.value -> {
            "KIDS,BABY"
        }
        else -> {
            traceKey
        }
    }
}
// endregion

// region find
@Suppress("NOTHING_TO_INLINE")
inline fun findOutfitGenderByValue(value: Int): OutfitGender {
    // A value that no entry has yields ALL, not null; if two entries shared a value, the first in
    // declaration order would win.
    return OutfitGender.values().find { it.value == value } ?: OutfitGender.ALL
}

@Suppress("NOTHING_TO_INLINE")
inline fun findOutfitGenderByStringResId(value: Int): OutfitGender {
    // Like the value lookup, an unmatched resource id gives ALL, and the first match wins if ids
    // repeat.
    return OutfitGender.values().find { it.stringResId == value } ?: OutfitGender.ALL
}

@Suppress("NOTHING_TO_INLINE")
inline fun findOutfitGenderByTraceKey(value: String): OutfitGender {
    return OutfitGender.values().find { it.traceKey == value } ?: OutfitGender.ALL
}
// endregion

// region parse
@Suppress("NOTHING_TO_INLINE")
inline fun parseOutfitGender(value: String): OutfitGender {
    // An exact traceKey match wins first. Otherwise "baby,Kids" contains both words ignoring case,
    // so it yields KIDS_BABY, while "KIDS" alone yields ALL unless it is some entry's traceKey.
    return OutfitGender
        .values()
        .find { it.traceKey == value }
        ?: if (value.contains("KIDS", true) && value.contains("BABY", true)) {
            // A combined key naming both kids and baby maps to the merged filter
            OutfitGender.KIDS_BABY
        } else {
            OutfitGender.ALL
        }
}
// endregion

@Suppress("NOTHING_TO_INLINE")
inline fun getUserGenderTraceKey(value: Int): String {
    // Gives an empty string instead of null when no UserGender has this value.
    return UserGender.values().find { it.value == value }?.traceKey.orEmpty()
}
