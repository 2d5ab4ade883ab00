/*
 * Caption text plus the two times needed to show how long ago the tip was posted.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.content.Context

import com.dorritor.circle.extension.toCalculatePastTimePost

data class TipsCaption(
  val caption: String,
  val currentTime: Long,
  val postTime: Long
) {
  /**
   * Declared outside the constructor, so it is left out of data-class equals, hashCode and copy.
   */
  var expanded: Boolean = false

  /**
   * The elapsed time is currentTime minus postTime; for example, 5000 minus 2000 formats 3000.
   */
  fun timestamp(context: Context): String {
    return (currentTime - postTime).toCalculatePastTimePost(context)
  }
}
