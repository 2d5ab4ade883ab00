/*
 * Gson fills this description of one color option; each annotation binds a property to its
 * snake_case JSON key. All five properties are mutable and declared non-null, with no defaults.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class AvailableColorItems(@field:ApiField("id_pf_item") var id_pf_item: Int,
                               @field:ApiField("im_name")
                               var imName: String,
                               @field:ApiField("color_name")
                               var colorName: String,
                               @field:ApiField("color_chip")
                               var colorChip: String,
                               @field:ApiField("color_code")
                               var colorCode: String)
