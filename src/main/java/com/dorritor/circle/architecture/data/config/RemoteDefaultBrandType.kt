/*
 * Lists the built-in brands that getDefaultBrand turns into BrandRemoteConfigResponse entries when
 * the remote brand list fails to parse or setDefaultValue gets a key it does not list.
 */
package com.dorritor.circle.architecture.data.config

/**
 * regions holds the country codes that getBrand compares with a region's locale country, and
 * brandId and the two names are copied into BrandType there. userRegisteredBrandName holds
 * alternate spellings that are passed on unchanged.
 */
enum class RemoteDefaultBrandType(
    val displayName: String,
    val brandName: String,
    val brandId: Int,
    val regions: List<String>,
    val userRegisteredBrandName: List<String>
) {
    UNIQLO(
        "UNIQLO",
        "uniqlo",
        3159,
        listOf(
            "JP",
            "KR",
            "US",
            "CN",
            "HK",
            "TW",
            "PH",
            "GB",
            "AU",
            "SG",
            "ID",
            "TH",
            "DE",
            "FR",
            "VN",
            "BE",
            "RU",
            "CA",
            "ES",
            "DK",
            "SE",
            "IT",
            "NL",
            "MY"
        ),
        listOf("uniqlo", "ユニクロ", "ゆにくろ")
    ),
    GU("GU", "gu", 3421, listOf("JP","US"), listOf("gu", "ジーユー", "じーゆー")),
    THEORY(
        "Theory/theory luxe",
        "theory/theory luxe",
        3006,
        listOf("JP"),
        listOf("theory", "theory/theory luxe", "セオリー", "せおりー")
    ),
    PLST("PLST", "plst", 3422, listOf("JP"), listOf("plst", "プラステ", "ぷらすて"))
}
