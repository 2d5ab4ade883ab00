/*
 * Holds one item edit request: only the closet id is required, and every other field defaults to
 * null.
 */
package app.itemedit

data class EditItemPostData(
    val idMyCloset: String,
    val itemName: String? = null,
    val brandName: String? = null,
    val sourceImageUrl: String? = null,
    val categories: List<String>? = null,
    val manualColorCode: String? = null,
    val sizeName: String? = null,
    val gender: String? = null,
    val sourceImageFileName: String? = null,
)
