/*
 * Holds the string codes and parent constants that AccountType is built from, plus lookups that
 * translate between stored codes, stored numbers, regions and region codes. The string and value
 * lookups reverse the enum's type and value fields. getUQAccountTypeByRegion picks a UNIQLO
 * account for a region, and getUqRegionCodeByAccountType goes from a code string to a region code.
 * Every lookup falls back instead of failing. The JvmName annotation keeps the Java facade class
 * named AccountTypeKt rather than the default AccountTypeKtKt derived from this file name.
 */
@file:JvmName("AccountTypeKt")

package com.dorritor.circle.data.model

import com.dorritor.circle.ui.setting.region.RegionType

/**
 * TYPE_UN_KNOWN serves as both UN_KNOWN's type code and the default parent type string.
 */
const val TYPE_UN_KNOWN = ""
/**
 * Account type codes are compared by exact, case-sensitive string equality in the lookups below,
 * so "UQGB" matches but "uqgb" does not.
 */
const val ACCOUNT_UQ_US = "UQUS"
const val ACCOUNT_UQ_JP = "UQJP"
const val ACCOUNT_UQ_GB = "UQGB"
const val ACCOUNT_UQ_FR = "UQFR"
const val ACCOUNT_UQ_IT = "UQIT"
const val ACCOUNT_UQ_DE = "UQDE"
const val ACCOUNT_UQ_ES = "UQES"
const val ACCOUNT_UQ_DK = "UQDK"
const val ACCOUNT_UQ_SE = "UQSE"
const val ACCOUNT_UQ_TH = "UQTH"
const val ACCOUNT_UQ_PH = "UQPH"
const val ACCOUNT_UQ_SG = "UQSG"
const val ACCOUNT_UQ_MY = "UQMY"
const val ACCOUNT_UQ_PLST = "PLSTJP"
const val ACCOUNT_UQ_CA = "UQCA"
const val ACCOUNT_UQ_AU = "UQAU"
const val ACCOUNT_UQ_TW = "UQTW"
const val ACCOUNT_UQ_ID = "UQID"
const val ACCOUNT_UQ_IN = "UQIN"
const val ACCOUNT_UQ_VN = "UQVN"
const val ACCOUNT_UQ_KR = "UQKR"
const val ACCOUNT_UQ_HK = "UQHK"
const val ACCOUNT_GU_TW = "GUTW"
const val ACCOUNT_GU_US = "GUUS"
const val ACCOUNT_GU_HK = "GUHK"
const val ACCOUNT_INSTAGRAM = "instagram"
const val ACCOUNT_TWITTER = "twitter"
/**
 * PARENT_TYPE_INSTAGRAM, PARENT_TYPE_TWITTER and PARENT_TYPE_PLST have the same text as their
 * account codes, while PARENT_TYPE_UNIQLO differs from every regional code.
 */
const val PARENT_TYPE_UNIQLO = "fr_acpf"
const val PARENT_TYPE_INSTAGRAM = "instagram"
const val PARENT_TYPE_TWITTER = "twitter"
const val PARENT_TYPE_PLST = "PLSTJP"
/**
 * Parent values form their own 1 to 4 numbering, independent of AccountType.value.
 */
const val PARENT_TYPE_UNIQLO_VALUE = 1
const val PARENT_TYPE_INSTAGRAM_VALUE = 2
const val PARENT_TYPE_TWITTER_VALUE = 3
const val PARENT_TYPE_PLST_VALUE = 4

/**
 * Returns the constant whose type equals the argument, checking branches in order and falling back
 * to UN_KNOWN. For example, "PLSTJP" gives PLST and "UQXX" gives UN_KNOWN. Every constant except
 * UN_KNOWN has a branch, so a new constant needs one added here.
 */
fun getAccountTypeByString(type: String): AccountType {
    return when (type) {
        AccountType.INSTAGRAM.type -> AccountType.INSTAGRAM
        AccountType.TWITTER.type -> AccountType.TWITTER
        AccountType.UNIQLO_US.type -> AccountType.UNIQLO_US
        AccountType.UNIQLO_GB.type -> AccountType.UNIQLO_GB
        AccountType.UNIQLO_JP.type -> AccountType.UNIQLO_JP
        AccountType.UNIQLO_FR.type -> AccountType.UNIQLO_FR
        AccountType.UNIQLO_IT.type -> AccountType.UNIQLO_IT
        AccountType.UNIQLO_DE.type -> AccountType.UNIQLO_DE
        AccountType.UNIQLO_ES.type -> AccountType.UNIQLO_ES
        AccountType.UNIQLO_DK.type -> AccountType.UNIQLO_DK
        AccountType.UNIQLO_SE.type -> AccountType.UNIQLO_SE
        AccountType.PLST.type -> AccountType.PLST
        AccountType.UNIQLO_TH.type -> AccountType.UNIQLO_TH
        AccountType.UNIQLO_PH.type -> AccountType.UNIQLO_PH
        AccountType.UNIQLO_SG.type -> AccountType.UNIQLO_SG
        AccountType.UNIQLO_MY.type -> AccountType.UNIQLO_MY
        AccountType.UNIQLO_CA.type -> AccountType.UNIQLO_CA
        AccountType.UNIQLO_AU.type -> AccountType.UNIQLO_AU
        AccountType.UNIQLO_TW.type -> AccountType.UNIQLO_TW
        AccountType.GU_TW.type -> AccountType.GU_TW
        AccountType.GU_US.type -> AccountType.GU_US
        AccountType.GU_HK.type -> AccountType.GU_HK
        AccountType.UNIQLO_ID.type -> AccountType.UNIQLO_ID
        AccountType.UNIQLO_IN.type -> AccountType.UNIQLO_IN
        AccountType.UNIQLO_VN.type -> AccountType.UNIQLO_VN
        AccountType.UNIQLO_KR.type -> AccountType.UNIQLO_KR
        AccountType.UNIQLO_HK.type -> AccountType.UNIQLO_HK
        else -> AccountType.UN_KNOWN
    }
}

/**
 * Performs the same mapping keyed by value, so a number stored from AccountType.value comes back
 * to its constant. For example, 27 gives GU_US, while 0, -1 and any number above 27 give UN_KNOWN.
 */
fun getAccountTypeByLocalValue(value: Int): AccountType {
    return when (value) {
        AccountType.INSTAGRAM.value -> AccountType.INSTAGRAM
        AccountType.TWITTER.value -> AccountType.TWITTER
        AccountType.UNIQLO_US.value -> AccountType.UNIQLO_US
        AccountType.UNIQLO_GB.value -> AccountType.UNIQLO_GB
        AccountType.UNIQLO_JP.value -> AccountType.UNIQLO_JP
        AccountType.UNIQLO_FR.value -> AccountType.UNIQLO_FR
        AccountType.UNIQLO_IT.value -> AccountType.UNIQLO_IT
        AccountType.UNIQLO_DE.value -> AccountType.UNIQLO_DE
        AccountType.UNIQLO_ES.value -> AccountType.UNIQLO_ES
        AccountType.UNIQLO_DK.value -> AccountType.UNIQLO_DK
        AccountType.UNIQLO_SE.value -> AccountType.UNIQLO_SE
        AccountType.PLST.value -> AccountType.PLST
        AccountType.UNIQLO_TH.value -> AccountType.UNIQLO_TH
        AccountType.UNIQLO_PH.value -> AccountType.UNIQLO_PH
        AccountType.UNIQLO_SG.value -> AccountType.UNIQLO_SG
        AccountType.UNIQLO_MY.value -> AccountType.UNIQLO_MY
        AccountType.UNIQLO_CA.value -> AccountType.UNIQLO_CA
        AccountType.UNIQLO_AU.value -> AccountType.UNIQLO_AU
        AccountType.UNIQLO_TW.value -> AccountType.UNIQLO_TW
        AccountType.GU_TW.value -> AccountType.GU_TW
        AccountType.GU_US.value -> AccountType.GU_US
        AccountType.GU_HK.value -> AccountType.GU_HK
        AccountType.UNIQLO_ID.value -> AccountType.UNIQLO_ID
        AccountType.UNIQLO_IN.value -> AccountType.UNIQLO_IN
        AccountType.UNIQLO_VN.value -> AccountType.UNIQLO_VN
        AccountType.UNIQLO_KR.value -> AccountType.UNIQLO_KR
        AccountType.UNIQLO_HK.value -> AccountType.UNIQLO_HK
        else -> AccountType.UN_KNOWN
    }
}

/**
 * Only UNIQLO accounts are returned; GU and PLST never come from a region, and every unlisted
 * region falls to UN_KNOWN.
 */
fun getUQAccountTypeByRegion(regionType: RegionType): AccountType {
    // Each listed region has a matching code branch in getUqRegionCodeByAccountType, so UK gives
    // UNIQLO_GB and "UQGB" gives UK's region code. A new UNIQLO region needs entries in both
    // functions to round-trip.
    return when (regionType) {
        RegionType.JAPAN -> AccountType.UNIQLO_JP
        RegionType.UK -> AccountType.UNIQLO_GB
        RegionType.US -> AccountType.UNIQLO_US
        RegionType.FRANCE -> AccountType.UNIQLO_FR
        RegionType.GERMANY -> AccountType.UNIQLO_DE
        RegionType.ITALY -> AccountType.UNIQLO_IT
        RegionType.SPAIN -> AccountType.UNIQLO_ES
        RegionType.DENMARK -> AccountType.UNIQLO_DK
        RegionType.SWEDEN -> AccountType.UNIQLO_SE
        RegionType.THAILAND -> AccountType.UNIQLO_TH
        RegionType.PHILIPPINES -> AccountType.UNIQLO_PH
        RegionType.SINGAPORE -> AccountType.UNIQLO_SG
        RegionType.MALAYSIA -> AccountType.UNIQLO_MY
        RegionType.CANADA -> AccountType.UNIQLO_CA
        RegionType.AUSTRALIA -> AccountType.UNIQLO_AU
        RegionType.TAIWAN -> AccountType.UNIQLO_TW
        RegionType.INDIA -> AccountType.UNIQLO_IN
        RegionType.INDONESIA -> AccountType.UNIQLO_ID
        RegionType.VIETNAM -> AccountType.UNIQLO_VN
        RegionType.KOREA -> AccountType.UNIQLO_KR
        RegionType.HK -> AccountType.UNIQLO_HK
        else -> AccountType.UN_KNOWN
    }
}

/**
 * Inside this function the parameter named AccountType is the code string, not the enum, so the
 * branches compare against the ACCOUNT_ constants. GU codes share their UNIQLO region: "GUTW" and
 * "UQTW" both give TAIWAN's region code.
 */
fun getUqRegionCodeByAccountType(AccountType: String): String {
    // Any unmatched code, including the instagram, twitter and PLSTJP codes, yields Japan's region
    // code rather than an error, so the result alone cannot tell an unknown code from "UQJP".
    return when (AccountType) {
        ACCOUNT_UQ_JP -> RegionType.JAPAN.regionCode()
        ACCOUNT_UQ_GB -> RegionType.UK.regionCode()
        ACCOUNT_UQ_US -> RegionType.US.regionCode()
        ACCOUNT_UQ_FR -> RegionType.FRANCE.regionCode()
        ACCOUNT_UQ_DE -> RegionType.GERMANY.regionCode()
        ACCOUNT_UQ_IT -> RegionType.ITALY.regionCode()
        ACCOUNT_UQ_ES -> RegionType.SPAIN.regionCode()
        ACCOUNT_UQ_DK -> RegionType.DENMARK.regionCode()
        ACCOUNT_UQ_SE -> RegionType.SWEDEN.regionCode()
        ACCOUNT_UQ_TH -> RegionType.THAILAND.regionCode()
        ACCOUNT_UQ_PH -> RegionType.PHILIPPINES.regionCode()
        ACCOUNT_UQ_SG -> RegionType.SINGAPORE.regionCode()
        ACCOUNT_UQ_MY -> RegionType.MALAYSIA.regionCode()
        ACCOUNT_UQ_CA -> RegionType.CANADA.regionCode()
        ACCOUNT_UQ_AU -> RegionType.AUSTRALIA.regionCode()
        ACCOUNT_UQ_TW -> RegionType.TAIWAN.regionCode()
        ACCOUNT_UQ_ID -> RegionType.INDONESIA.regionCode()
        ACCOUNT_UQ_IN -> RegionType.INDIA.regionCode()
        ACCOUNT_UQ_VN -> RegionType.VIETNAM.regionCode()
        ACCOUNT_UQ_KR -> RegionType.KOREA.regionCode()
        ACCOUNT_UQ_HK -> RegionType.HK.regionCode()
        ACCOUNT_GU_TW -> RegionType.TAIWAN.regionCode()
        ACCOUNT_GU_US -> RegionType.US.regionCode()
        ACCOUNT_GU_HK -> RegionType.HK.regionCode()
        else -> RegionType.JAPAN.regionCode()
    }
}
