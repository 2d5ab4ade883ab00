/*
 * Declares the mutable report identifiers that a report view model exposes to its callers.
 */
package com.dorritor.circle.ui.report

interface ReportActivityViewModelContract {
  var reportItemCommentTargetId: String?
  var reportTypeValue: Int
  var reportOutfitId: Int
  var reportCommentId: Int
  var reportUserAppId: Int
}
