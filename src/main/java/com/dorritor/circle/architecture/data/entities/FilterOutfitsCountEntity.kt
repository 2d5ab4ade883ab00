/*
 * Gson model carrying only the count from the JSON "result_count" field.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

class FilterOutfitsCountEntity(@SerializedName("result_count") val resultCount: Int)
