/*
 * Only idUserApp and language have JSON names; languageName and isSelected default to null and
 * false.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class Language(
  @SerializedName("id_user_app")
  val idUserApp: Int,
  @SerializedName("language")
  val language: String?,
  val languageName: String? = null,
  var isSelected: Boolean = false
)
