package com.dorritor.circle.data.model

import F5.c_2

data class ResultCount(
  @c_2("keyword")
  val keyword: String,
  @c_2("count")
  val count: Int
) {
  /**
   * Not annotated, so it is local state that starts false for every parsed instance.
   */
  var hasLogged: Boolean = false
}
