package com.dorritor.circle.data.model

import F5.c_2

/**
 * select is not annotated and starts false; it holds local selection state.
 */
data class Selection(
  @c_2("id_mst_selection")
  var idMstSelection: Int,
  @c_2("code_type")
  var codeType: Int,
  @c_2("code_order")
  var codeOrder: Int,
  @c_2("value")
  var value: String,
  var select: Boolean = false
)
