/*
 * Comment entry whose display text joins the user name and the content with two spaces.
 */
package com.dorritor.circle.ui.explore.detail.businessmodel

data class Comment(val userName: String, val content: String): OutfitData {
  val commentText: String = "$userName  $content"
}
