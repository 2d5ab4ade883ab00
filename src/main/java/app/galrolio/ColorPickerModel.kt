package app.galrolio

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Picker color entry; hexColorCode may be null, and manualColorCode is the identity used for item
 * ids.
 */
data class ColorPickerModel(
    @ApiField("rgb")
    val hexColorCode: String?,
    @ApiField("manual_color_code")
    val manualColorCode: String,
    @ApiField("display_name")
    val displayName: String?,
    val disable: Boolean = false,
    val count: Int = 0,
    var isSelected: Boolean = false
)
