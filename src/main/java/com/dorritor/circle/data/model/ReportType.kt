/*
 * Pairs each reportable target with a numeric CodeType value and a string resource used as its
 * screen title.
 */
package com.dorritor.circle.data.model

import com.fastretailing.renleria.R

enum class ReportType(
  val value: Int,
  val title: Int
) {
  USER(value = CodeType.USER_REPORT.value, title = R.string.report_screen_titleUser),
  OUTFIT(value = CodeType.OUTFIT_REPORT.value, title = R.string.report_screen_titleOutfit),
  /**
   * The three comment kinds share one title resource but keep distinct code values, so value tells
   * them apart and title does not.
   */
  OUTFIT_COMMENT(value = CodeType.COMMENT_REPORT.value, title = R.string.report_screen_titleComment),
  ITEM_COMMENT(value = CodeType.ITEM_COMMENT_REPORT.value, title = R.string.report_screen_titleComment),
  TIP(value = CodeType.ITEM_TIP_REPORT.value, title = R.string.report_screen_titleTips),
  TIP_COMMENT(value = CodeType.ITEM_TIP_COMMENT.value, title = R.string.report_screen_titleComment),

}
