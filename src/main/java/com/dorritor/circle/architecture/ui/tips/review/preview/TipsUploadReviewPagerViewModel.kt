/*
 * Shared state for the upload review pager. It carries a review-mode flag and publishes
 * delete-menu enablement as one-shot Event values through a read-only LiveData.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.domain.usecases.post.tips.ProcessPictureBatchUseCase

import javax.inject.Inject

class TipsUploadReviewPagerViewModel @Inject constructor(
  val processPictureBatchUseCase: ProcessPictureBatchUseCase
) : ViewModel() {
  var isPostTipsReview: Boolean = false
  private val _updateDeleteMenuStatus = MutableLiveData<Event<Boolean>>()
  /**
   * The read-only view of _updateDeleteMenuStatus that observers subscribe to.
   */
  val updateNextDeleteStatus: LiveData<Event<Boolean>> = _updateDeleteMenuStatus

  /**
   * Setting value must happen on the main thread. Each call wraps the flag in a new Event, even
   * when it repeats the previous value.
   */
  fun updateDeleteMenuStatus(isEnabled: Boolean) {
    _updateDeleteMenuStatus.value = Event(isEnabled)
  }
}
