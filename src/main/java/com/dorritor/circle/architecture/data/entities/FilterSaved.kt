/*
 * Saved filter choices that default to global region, daily recency and all outfit genders.
 */
package com.dorritor.circle.architecture.data.entities

class FilterSaved(
    var regionType: RegionType = RegionType.GLOBAL,
    var recency: Recency = Recency.DAILY,
    var outfitGender: OutfitGender = OutfitGender.ALL,
)
