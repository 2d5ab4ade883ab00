/*
 * Category pair that Gson fills from ss_category_name and display_name; Parcelize generates its
 * Parcelable code.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName as ApiField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class S2SCategory(
    @ApiField("ss_category_name") val categoryName: String,
    @ApiField("display_name") val displayName: String
) : Parcelable
