/*
 * Builds the catch-all brand entry, using one name for both display and brand fields and a
 * separate value for the server.
 */
@file:JvmName("BrandTypeKt")

package com.dorritor.circle.architecture.data.entities

fun getOtherBrand(listSize: Int): BrandType {
    // For listSize 4 this gives index 5 and brandId -1, and BrandType maps its display name to
    // filter code 999.
    return BrandType(
        getOtherBrandName(),
        getOtherBrandName(),
        -1,
        listSize + 1
    )
}

fun getOtherBrandName(): String {
    return "Other Brands"
}

fun getOtherBrandToServerValue(): String {
    return "Others"
}
