/*
 * Wraps a list item with mutable display-timing and position fields.
 */
package com.dorritor.circle.data.model

data class ShowingItem<T>(
  val item: T,
  var startShowingTime: Long,
  var showingTime: Int,
  var positionOnList: Int,
  var parentListPosition: Int = 0
)
