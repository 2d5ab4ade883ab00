/*
 * Defines short string register codes and maps a RegionType to a RegisterType. The JvmName
 * annotation fixes the generated Java class name as RegisterTypeKt, so Java callers reach these
 * top-level members through that name.
 */
@file:JvmName("RegisterTypeKt")

package com.dorritor.circle.data.model

import com.dorritor.circle.ui.setting.region.RegionType

/**
 * Each constant is a short lowercase code; REGISTER_UQ_PLST keeps the value "pljp" as written.
 */
const val REGISTER_INSTAGRAM = "instagram"
const val REGISTER_UQ_US = "uqus"
const val REGISTER_UQ_JP = "uqjp"
const val REGISTER_UQ_GB = "uqgb"
const val REGISTER_UQ_FR = "uqfr"
const val REGISTER_UQ_IT = "uqit"
const val REGISTER_UQ_DE = "uqde"
const val REGISTER_UQ_ES = "uqes"
const val REGISTER_UQ_DK = "uqdk"
const val REGISTER_UQ_SE = "uqse"
const val REGISTER_UQ_PLST = "pljp"
const val REGISTER_UQ_TH = "uqth"
const val REGISTER_UQ_PH = "uqph"
const val REGISTER_UQ_SG = "uqsg"
const val REGISTER_UQ_MY = "uqmy"
const val REGISTER_UQ_CA = "uqca"
const val REGISTER_UQ_AU = "uqau"
const val REGISTER_UQ_TW = "uqtw"
const val REGISTER_GU_TW = "gutw"
const val REGISTER_GU_US = "guus"
const val REGISTER_UQ_ID = "uqid"
const val REGISTER_UQ_IN = "uqin"
const val REGISTER_UQ_VN = "uqvn"
const val REGISTER_UQ_HK = "uqhk"
const val REGISTER_GU_HK = "guhk"
const val REGISTER_UQ_KR = "uqkr"

/**
 * A when expression returns one RegisterType for each listed region; the else branch catches every
 * other RegionType and returns the same value as JAPAN. For example, GERMANY yields UNIQLO_DE,
 * while a region missing from the list falls back to UNIQLO_JP.
 */
fun getRegisterTypeByRegion(regionType: RegionType): RegisterType = when (regionType) {
  RegionType.GERMANY -> RegisterType.UNIQLO_DE
  RegionType.JAPAN -> RegisterType.UNIQLO_JP
  RegionType.ITALY -> RegisterType.UNIQLO_IT
  RegionType.FRANCE -> RegisterType.UNIQLO_FR
  RegionType.UK -> RegisterType.UNIQLO_GB
  RegionType.US -> RegisterType.UNIQLO_US
  RegionType.SPAIN -> RegisterType.UNIQLO_ES
  RegionType.DENMARK -> RegisterType.UNIQLO_DK
  RegionType.SWEDEN -> RegisterType.UNIQLO_SE
  RegionType.THAILAND -> RegisterType.UNIQLO_TH
  RegionType.PHILIPPINES -> RegisterType.UNIQLO_PH
  RegionType.SINGAPORE -> RegisterType.UNIQLO_SG
  RegionType.MALAYSIA -> RegisterType.UNIQLO_MY
  RegionType.CANADA -> RegisterType.UNIQLO_CA
  RegionType.AUSTRALIA -> RegisterType.UNIQLO_AU
  RegionType.TAIWAN -> RegisterType.UNIQLO_TW
  RegionType.INDIA -> RegisterType.UNIQLO_IN
  RegionType.INDONESIA -> RegisterType.UNIQLO_ID
  RegionType.VIETNAM -> RegisterType.UNIQLO_VN
  RegionType.HK -> RegisterType.UNIQLO_HK
  RegionType.KOREA -> RegisterType.UNIQLO_KR
  else -> {
    // Default to Japan
    RegisterType.UNIQLO_JP
  }
}
