/*
 * Holds the identifiers of the item being reported and exposes one-way UI events as LiveData: the
 * report result, the loading state, no-report and go-back. Callers assign the public fields, and
 * observers react when the setter methods write new values.
 */
package com.dorritor.circle.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ReportActivityViewModel @Inject constructor() : ViewModel(),
  ReportActivityViewModelContract {
  override var reportItemCommentTargetId: String? = null
  /**
   * -1 marks a type or id that is not yet set, and each of these fields starts unset until a
   * caller assigns it.
   */
  override var reportTypeValue: Int = -1
  override var reportOutfitId: Int = -1
  override var reportCommentId: Int = -1
  override var reportUserAppId: Int = -1

  // LiveData for receiveResult
  private val _receiveResult = MutableLiveData<Boolean>()
  val receiveResult: LiveData<Boolean>
    get() = _receiveResult

  // LiveData for showLoading
  private val _needShowLoading = MutableLiveData<Boolean>()
  val needShowLoading: LiveData<Boolean> get() = _needShowLoading

  // LiveData for noReport
  private val _noReport = MutableLiveData<Unit>()
  val noReport: LiveData<Unit> get() = _noReport

  // LiveData for goBack
  private val _goBack = MutableLiveData<Unit>()
  val goBack: LiveData<Unit> get() = _goBack

  /**
   * Assigning value must happen on the main thread, which holds for each of these setters.
   */
  fun setReportResult(result: Boolean) {
    _receiveResult.value = result
  }

  fun needShowLoading(isShow: Boolean) {
    _needShowLoading.value = isShow
  }

  /**
   * The Unit value carries no data, so only the emission matters; LiveData keeps its last value,
   * so an observer that attaches later still receives it.
   */
  fun noReport() {
    _noReport.value = Unit
  }

  fun goBack() {
    _goBack.value = Unit
  }
}
