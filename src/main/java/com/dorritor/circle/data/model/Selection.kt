/*
 * Models one selectable option mapped from snake_case JSON keys; select tracks whether it is
 * chosen and defaults to false.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class Selection(
  @SerializedName("id_mst_selection")
  var idMstSelection: Int,
  @SerializedName("code_type")
  var codeType: Int,
  @SerializedName("code_order")
  var codeOrder: Int,
  @SerializedName("value")
  var value: String,
  var select: Boolean = false
)
