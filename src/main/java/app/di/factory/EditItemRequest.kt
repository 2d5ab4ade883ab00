/*
 * Request body for editing one closet item; every field defaults to null, so a caller can set only
 * the fields it has, and each annotation names that field's key.
 */
package app.di.factory

data class EditItemRequest(
  @F5.c_2("item_name") val itemName: String? = null,
  @F5.c_2("brand_name") val brandName: String? = null,
  @F5.c_2("source_image_url") val sourceImageUrl: String? = null,
  @F5.c_2("categories") val categories: List<String>? = null,
  @F5.c_2("manual_color_code") val manualColorCode: String? = null,
  @F5.c_2("size_name") val sizeName: String? = null,
  @F5.c_2("gender") val gender: String? = null,
  @F5.c_2("source_image_file_name") val sourceImageFileName: String? = null
)
