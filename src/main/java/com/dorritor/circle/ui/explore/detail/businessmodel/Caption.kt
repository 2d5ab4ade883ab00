/*
 * Caption entry for an outfit detail. timestamp formats currentTime minus postTime, so both times
 * must use the same unit.
 */
package com.dorritor.circle.ui.explore.detail.businessmodel

import android.content.Context
import app.extensions.formatRelativeTime

data class Caption(val caption: String, val currentTime: Long, val postTime: Long): OutfitData {
  var expanded: Boolean = false

  fun timestamp(context: Context): String {
    return (currentTime - postTime).formatRelativeTime(context)
  }
}
