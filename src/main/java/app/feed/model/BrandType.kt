/*
 * Gson-mapped brand entry whose display name is turned into a fixed code string by getCode.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

data class BrandType(
        @field:SerializedName("display_name") val displayName: String,
        @field:SerializedName("brand_name") val value: String,
        val brandId: Int,
        val index: Int = -1,
        var userRegisteredBrandName: MutableList<Any> = mutableListOf()) {

  // 表示名に対応するブランドコード
  fun getCode(): String {
    // Matching is exact and case-sensitive; any display name outside the five listed yields an
    // empty string.
    return when (displayName) {
      "UNIQLO" -> "1"
      "GU" -> "2"
      "Theory/theory luxe" -> "3"
      "PLST" -> "4"
      "Other Brands" -> "999"
      else -> ""
    }
  }
}
