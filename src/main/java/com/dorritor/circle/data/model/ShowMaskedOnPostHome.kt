/*
 * Carries a single flag that defaults to false when omitted.
 */
package com.dorritor.circle.data.model

data class ShowMaskedOnPostHome(
  val show: Boolean = false
)
