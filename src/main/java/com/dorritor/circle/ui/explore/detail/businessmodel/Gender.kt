/*
 * Maps a numeric gender key to the text of its caps-style string resource.
 */
package com.dorritor.circle.ui.explore.detail.businessmodel

import android.content.Context
import com.fastretailing.renleria.R

enum class Gender(val value: Int, val resource: Int) {
  MAN(1, R.string.shared_option_men_caps),
  WOMAN(2, R.string.shared_option_women_caps),
  KIDS(3, R.string.shared_option_kids_caps),
  BABY(4, R.string.shared_option_baby_caps);

  companion object {
    /**
     * Checks keys 1 to 4 in turn and returns the matching resource text; any other key, such as 0
     * or 5, returns null.
     */
    fun from(context: Context, key: Int): String? {
      if (key == MAN.value) return context.getString(MAN.resource)
      if (key == WOMAN.value) return context.getString(WOMAN.resource)
      if (key == KIDS.value) return context.getString(KIDS.resource)
      if (key == BABY.value) return context.getString(BABY.resource)
      return null
    }
  }
}
